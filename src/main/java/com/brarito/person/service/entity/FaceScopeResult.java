/*
 * Holds a face photo's overall score together with sharpness, brightness and per-feature
 * completeness, and turns them into one user-facing reason when the overall score misses a
 * threshold. Getters for the sub-scores return 0.0 for missing values, and getErrorMessage relies
 * on that so every comparison has a number. The reason chosen is the one for the lowest sub-score,
 * scanned in a fixed order.
 */
package com.brarito.person.service.entity;

public class FaceScopeResult {

    private Double scope;//综合评分
    private Double sharpness;//清晰度
    private Double brightness;//明亮度
    private Completeness completeness;//完整度


    public Double getScope() {
        return scope;
    }

    public void setScope(Double scope) {
        this.scope = scope;
    }

    public Double getSharpness() {
        if(sharpness==null){
            return 0.0;
        }
        return sharpness;
    }

    public void setSharpness(Double sharpness) {
        this.sharpness = sharpness;
    }

    public Double getBrightness() {
        if(brightness==null){
            return 0.0;
        }
        return brightness;
    }

    public void setBrightness(Double brightness) {
        this.brightness = brightness;
    }

    public Completeness getCompleteness() {
        return completeness;
    }

    public void setCompleteness(Completeness completeness) {
        this.completeness = completeness;
    }

    /**
     * Walks the sub-scores in the order sharpness, brightness, eyebrow, eye, cheek, mouth, chin,
     * keeping the message of the smallest value seen below 100; strict less-than means ties keep
     * the earlier message. Example: scope 50, minScope 60, sharpness 70, brightness 40, eye 80
     * gives 100 to 70 (blur) to 40 (lighting), and eye 80 is not lower, so the lighting message is
     * returned.
     */
    public String getErrorMessage(double minScope){
        //返回null表示通过
        String errorMsg = null;
        // A null scope counts as 0.0, like the other scores, so it is treated as too low.
        if(scope == null || scope < minScope){
            // Starting at 100 means a sub-score of 100 or more is never picked; if all are at
            // least 100 the method returns null even though the overall score failed.
            Double minValue = 100.0;
            if(getSharpness()<minValue){
                minValue = getSharpness();
                errorMsg = "拍摄的人像模糊";
            }
            if(getBrightness()<minValue){
                minValue = getBrightness();
                errorMsg = "拍摄光照环境不佳";
            }
            Completeness completeness = getCompleteness();
            // Without a completeness block only sharpness and brightness are considered; a missing
            // block does not itself produce a message.
            if(completeness!=null){
                if(completeness.getEyebrow()<minValue){
                    minValue = completeness.getEyebrow();
                    errorMsg = "眉毛有异物遮挡";
                }
                if(completeness.getEye()<minValue){
                    minValue = completeness.getEye();
                    errorMsg = "眼睛有异物遮挡";
                }
                if(completeness.getCheek()<minValue){
                    minValue = completeness.getCheek();
                    errorMsg = "脸颊有异物遮挡";
                }
                if(completeness.getMouth()<minValue){
                    minValue = completeness.getMouth();
                    errorMsg = "嘴巴有异物遮挡";
                }
                if(completeness.getChin()<minValue){
                    minValue = completeness.getChin();
                    errorMsg = "下巴有异物遮挡";
                }
            }

        }
        return errorMsg;
    }

    /**
     * Each getter reports 0.0 for a missing part, so an absent part becomes the lowest score and
     * its message wins unless an earlier score is also 0.0.
     */
    public  static class Completeness {
        private Double eyebrow;//眉毛
        private Double eye;//眼睛
        private Double cheek;//脸颊
        private Double mouth;//嘴巴
        private Double chin;//下巴

        public Double getEyebrow() {
            if(eyebrow==null){
                return 0.0;
            }
            return eyebrow;
        }

        public void setEyebrow(Double eyebrow) {
            this.eyebrow = eyebrow;
        }

        public Double getEye() {

            if(eye==null){
                return 0.0;
            }
            return eye;
        }

        public void setEye(Double eye) {
            this.eye = eye;
        }

        public Double getCheek() {
            if(cheek==null){
                return 0.0;
            }
            return cheek;
        }

        public void setCheek(Double cheek) {
            this.cheek = cheek;
        }

        public Double getMouth() {
            if(mouth==null){
                return 0.0;
            }
            return mouth;
        }

        public void setMouth(Double mouth) {
            this.mouth = mouth;
        }

        public Double getChin() {
            if(chin==null){
                return 0.0;
            }
            return chin;
        }

        public void setChin(Double chin) {
            this.chin = chin;
        }
    }

}

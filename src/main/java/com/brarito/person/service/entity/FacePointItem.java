/*
 * Holds per-image face quality readings, from an overall score through eye distance, gray levels,
 * clarity, head angles and coverage. Every reading is kept as a string and returned as stored, so
 * a missing one comes back as null.
 */
package com.brarito.person.service.entity;

public class FacePointItem {
    /**
     * To compare against a threshold, parse with Double.parseDouble; a null reading throws
     * NullPointerException there and a non-numeric one throws NumberFormatException, so check or
     * catch before comparing.
     */
    private String totalQuality;//人脸总分,满分100
    private String pointsQuality;//关键点信度/0.71
    private String colorful;//颜色条,颜色饱和度/3.57
    private String eyeDistance;//瞳距/106.76
    private String grayScale;//2.94  灰度值
    private String grayMean;//92.93    颜色灰度均值
    private String grayVar;//1478.04  颜色灰度方差
    private String clearity;//96.66 清晰度
    private String posePitch;//头部俯仰角/5.0
    private String poseYaw;//19.81  头部左右旋转角
    private String uncovered;//遮挡度/0.0

    /**
     * Unlike FaceScopeResult, these getters apply no 0.0 default, so a missing field does not
     * silently become a low score; it surfaces as null.
     */
    public String getPointsQuality() {
        return pointsQuality;
    }

    public void setPointsQuality(String pointsQuality) {
        this.pointsQuality = pointsQuality;
    }

    public String getEyeDistance() {
        return eyeDistance;
    }

    public void setEyeDistance(String eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    public String getColorful() {
        return colorful;
    }

    public void setColorful(String colorful) {
        this.colorful = colorful;
    }

    public String getGrayScale() {
        return grayScale;
    }

    public void setGrayScale(String grayScale) {
        this.grayScale = grayScale;
    }

    public String getGrayMean() {
        return grayMean;
    }

    public void setGrayMean(String grayMean) {
        this.grayMean = grayMean;
    }

    public String getGrayVar() {
        return grayVar;
    }

    public void setGrayVar(String grayVar) {
        this.grayVar = grayVar;
    }

    public String getClearity() {
        return clearity;
    }

    public void setClearity(String clearity) {
        this.clearity = clearity;
    }

    public String getPosePitch() {
        return posePitch;
    }

    public void setPosePitch(String posePitch) {
        this.posePitch = posePitch;
    }

    public String getPoseYaw() {
        return poseYaw;
    }

    public void setPoseYaw(String poseYaw) {
        this.poseYaw = poseYaw;
    }

    public String getUncovered() {
        return uncovered;
    }

    public void setUncovered(String uncovered) {
        this.uncovered = uncovered;
    }

    public String getTotalQuality() {
        return totalQuality;
    }

    public void setTotalQuality(String totalQuality) {
        this.totalQuality = totalQuality;
    }
}

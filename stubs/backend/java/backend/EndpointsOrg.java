/*
 * Imitates endpoints for uploads, picture recognition, face checks, parameters, messages, adverts,
 * dictionaries, identity, insurance and devices, answering from the server's in-memory state and
 * file map; files that the state names but that were never stored are generated on request as
 * one-page PDFs or checkered PNGs.
 */
package backend;

import static backend.BackendServer.empty;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * orgrimar and data-center: uploads and recognition, face checks, parameters, messages, adverts,
 * dictionaries, insurance, Alipay identity, devices; and the files this server serves itself
 * (uploads, and the PDFs, pictures and sign pages its data refers to as "files/...").
 */
final class EndpointsOrg {

    private EndpointsOrg() {
    }

    static JsonArray messages(BackendServer s, Call c, String readStatus) {
        JsonArray rows = new JsonArray();
        JsonArray all = s.where("messages", "userId", str(c.me(), "userId"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (EndpointsMoney.is(readStatus, str(all.get(i).getAsJsonObject(), "readStatus"))) rows.add(all.get(i));
        }
        return rows;
    }

    static JsonObject node(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "id").equals(id)) return n;
            JsonObject found = n.has("sonNode") ? node(n.getAsJsonArray("sonNode"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The children of a dictionary node, without those whose id or value is in the comma list. */
    static JsonArray sons(JsonObject node, String exclude) {
        JsonArray sons = new JsonArray();
        for (JsonElement e : node.getAsJsonArray("sonNode")) {
            String id = str(e.getAsJsonObject(), "id");
            String val = str(e.getAsJsonObject(), "dicVal");
            if (empty(exclude) || !("," + exclude + ",").contains("," + id + ",") && !("," + exclude + ",").contains("," + val + ",")) sons.add(e);
        }
        return sons;
    }

    /** A dictionary as a one-root list, its first level filtered. */
    static JsonArray dictionary(BackendServer s, String code, String exclude) {
        JsonObject root = s.find("dictionaries", "code", code);
        if (root == null) throw new Failure("字典不存在");
        root = root.deepCopy();
        root.add("sonNode", sons(root, exclude));
        JsonArray list = new JsonArray();
        list.add(root);
        return list;
    }

    /** The picture behind a URL of this server or of the upload bucket's domain. */
    static BufferedImage picture(BackendServer s, String url) throws IOException {
        String path = s.filePath(url);
        byte[] bytes = path == null ? null : s.files.get(path);
        if (bytes == null && path != null && path.endsWith(".png") && s.state.toString().contains("\"" + path + "\"")) bytes = png(path.substring(path.lastIndexOf('/') + 1));
        if (bytes == null) throw new Failure("图片不存在，请重新上传");
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new Failure("图片格式不正确");
        return img;
    }

    /** Brightness and sharpness of a picture, 0 to 100 each. */
    static double[] score(BufferedImage img) {
        double light = 0;
        double edges = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            double before = -1;
            for (int x = 0; x < img.getWidth(); x++) {
                Color p = new Color(img.getRGB(x, y));
                double l = 0.299 * p.getRed() + 0.587 * p.getGreen() + 0.114 * p.getBlue();
                light += l;
                if (before >= 0) edges += Math.abs(l - before);
                before = l;
            }
        }
        double pixels = (double) img.getWidth() * img.getHeight();
        double brightness = Math.round(100 - Math.abs(light / pixels - 128) * 100 / 128);
        double sharpness = Math.round(Math.min(100, edges / pixels * 10));
        return new double[]{brightness, sharpness};
    }

    /** A one-page PDF naming the document. */
    static byte[] pdf(String title) {
        String text = "BT /F1 16 Tf 60 780 Td (" + title.replaceAll("[^A-Za-z0-9 ._-]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small picture in a colour of its own name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(name.hashCode() & 0xffffff);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void register(BackendServer s) {
        // ---- uploads and recognition (of an uploaded picture; the reading itself is the recogniser's: its result is ocr in the data file) ----
        // an upload token in Qiniu's form (access key, signature, policy), its policy naming the key it may write
        s.route("GET", "orgrimar/qiniu/token", c -> {
            String key = "person/" + str(c.me(), "userId") + "/" + s.newId() + ".jpg";
            String policy = Base64.getUrlEncoder().encodeToString(BackendServer.GSON.toJson(obj("scope", "person:" + key,
                    "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
            // The middle part is a random UUID, whereas a real Qiniu upload token carries an
            // HMAC-SHA1 signature of the encoded policy made with the secret key; the upload route
            // below accepts a token only if it is among those issued here.
            String token = "local:" + UUID.randomUUID() + ":" + policy;
            s.table("upTokens").add(token);
            return obj("upToken", token, "fileName", key);
        });
        // Qiniu's upload host, reached through the run's proxy setting: a form upload with a token issued above
        for (String host : new String[]{"upload.qiniu.com", "up.qiniu.com"}) {
            s.route("POST", host + "/", c -> {
                String token = c.b("token");
                if (token == null || !s.table("upTokens").contains(new JsonPrimitive(token))) throw new Failure(401, "bad token");
                JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf(':') + 1)), StandardCharsets.UTF_8)).getAsJsonObject();
                if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new Failure(401, "expired token");
                if (!("person:" + c.b("key")).equals(str(policy, "scope"))) throw new Failure(401, "key doesn't match with scope");
                byte[] bytes = c.files.get("file");
                if (bytes == null || bytes.length == 0) throw new Failure(401, "file is empty");
                s.files.put("files/" + c.b("key"), bytes);
                // The hash returned here is a hex Java array hash of the bytes, unlike Qiniu,
                // whose hash is the file's etag computed from SHA-1 digests of its blocks.
                return new Raw(BackendServer.GSON.toJson(obj("key", c.b("key"), "hash", Integer.toHexString(Arrays.hashCode(bytes))))
                        .getBytes(StandardCharsets.UTF_8), "application/json");
            });
        }
        s.route("POST", "orgrimar/qiniu/upload", c -> {
            byte[] bytes = c.files.get("file");
            if (bytes == null || bytes.length == 0) throw new Failure("请选择图片");
            String path = "files/upload/" + s.newId() + "-" + c.b("file").replaceAll("[^A-Za-z0-9._-]", "");
            s.files.put(path, bytes);
            return path;
        });
        for (String kind : new String[]{"idCard", "idCard/back", "bankCard"}) {
            s.route("GET", "orgrimar/recognise/" + kind, c -> {
                picture(s, c.q("url"));
                return s.state.getAsJsonObject("ocr").get(kind.replace("/b", "B")).deepCopy();
            });
        }

        // ---- face checks ----
        s.route("GET", "orgrimar/hkang/token", c -> "ys-" + UUID.randomUUID());
        s.route("GET", "orgrimar/hkang/detectPic", c -> {
            double[] score = score(picture(s, c.q("picUrl")));
            return obj("scope", (score[0] + score[1]) / 2, "sharpness", score[1], "brightness", score[0]);
        });
        // a stand-in for the face comparison service: two readable pictures match when the fresh one (pic1) shows detail
        s.route("POST", "orgrimar/hkang/comparePic", c -> {
            double[] score;
            try {
                score = score(picture(s, c.b("pic1")));
                picture(s, c.b("pic2"));
            } catch (Failure f) {
                return obj("isAlive", "0", "status", "0", "message", f.getMessage());
            }
            return score[1] < 20 ? obj("isAlive", "0", "status", "0", "message", "未检测到人脸，请重试")
                    : obj("isAlive", "1", "status", "1", "message", "比对成功");
        });
        s.route("GET", "orgrimar/hkang/ccp", c -> {
            if (empty(c.q("picUrl"))) throw new Failure("请上传人脸照片");
            boolean valid = !empty(c.q("name")) && Endpoints.validIdCard(c.q("cardno"));
            return obj("msg", valid ? "一致" : "姓名与身份证号码不一致", "similar", valid ? "95" : "0");
        });

        // ---- parameters ----
        s.route("GET", "orgrimar/sysparam/n/value", c -> {
            String value = str(s.state.getAsJsonObject("sysparams"), c.q("paramName"));
            if (value == null) throw new Failure("参数不存在");
            return value;
        });
        s.route("GET", "orgrimar/sysparam/n/map", c -> s.state.getAsJsonObject("sysparams"));
        s.route("GET", "orgrimar/sysparam/n/addValueUseCount", c -> {
            int limit = Integer.parseInt(str(s.state.getAsJsonObject("sysparams"), c.q("paramKey")));
            String key = c.q("paramKey") + ":" + c.q("uniqueKey") + ":" + today();
            JsonObject counts = s.state.has("useCounts") ? s.state.getAsJsonObject("useCounts") : new JsonObject();
            s.state.add("useCounts", counts);
            int used = counts.has(key) ? counts.get(key).getAsInt() : 0;
            if (used >= limit && "true".equals(c.q("errorIfReach"))) throw new Failure(Integer.parseInt(c.q("errorCode")), "今日次数已用完，请明日再试");
            if ("true".equals(c.q("include"))) counts.addProperty(key, ++used);
            return String.valueOf(used);
        });

        // ---- messages ----
        s.route("POST", "orgrimar/msgRecord/getUserMsgPageList", c -> s.page(messages(s, c, c.b("readStatus")), c.intB("pageNum", 1), c.intB("pageSize", 20)));
        s.route("PUT", "orgrimar/msgRecord/readAll", c -> {
            messages(s, c, "0").forEach(e -> e.getAsJsonObject().addProperty("readStatus", "1"));
            return null;
        });
        s.route("GET", "orgrimar/msg/list", c -> s.page(messages(s, c, null), c.intQ("pageNum", 1), c.intQ("pageSize", 20)));
        s.route("GET", "orgrimar/msg/unReadCount", c -> messages(s, c, "0").size());
        s.route("GET", "orgrimar/msg/changeStatus", c -> {
            for (JsonElement e : messages(s, c, "0")) {
                if (("," + c.q("ids") + ",").contains("," + str(e.getAsJsonObject(), "id") + ",")) e.getAsJsonObject().addProperty("readStatus", "1");
            }
            return null;
        });

        // ---- adverts ----
        s.route("POST", "orgrimar/advertisement/list", c -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : s.table("advertisements")) {
                JsonObject ad = e.getAsJsonObject();
                if (EndpointsMoney.is(c.b("device"), str(ad, "device")) && EndpointsMoney.is(c.b("displayObj"), str(ad, "displayObj"))
                        && EndpointsMoney.is(c.b("location"), str(ad, "location"))) {
                    ads.add(BackendServer.pick(ad, "name", "image", "jumpWay", "jumpUrl"));
                }
            }
            return s.page(ads, c.intB("pageNum", 1), c.intB("pageSize", 20));
        });
        s.route("GET", "orgrimar/advertisementPage/active", c -> {
            JsonObject ad = s.state.getAsJsonObject("startAd");
            return ad != null && EndpointsMoney.is(c.q("device"), str(ad, "device")) ? BackendServer.pick(ad, "image", "jumpWay", "jumpUrl") : null;
        });

        // ---- dictionaries ----
        s.route("GET", "orgrimar/dictionary/getByCodeAndLevel", c -> dictionary(s, c.q("code"), c.q("exclude")));
        s.route("GET", "orgrimar/dictionary/getSonNodeByParentId", c -> {
            JsonObject parent = node(s.table("dictionaries"), c.q("pId"));
            if (parent == null) throw new Failure("字典不存在");
            return parent.has("sonNode") ? sons(parent, c.q("exclude")) : new JsonArray();
        });
        s.route("GET", "orgrimar/cusHiddenDict/list", c -> {
            JsonObject customer = s.find("customers", "id", c.q("customerId"));
            JsonArray hidden = customer == null || !customer.has("hiddenDict") ? new JsonArray() : customer.getAsJsonArray("hiddenDict");
            StringBuilder exclude = new StringBuilder();
            hidden.forEach(e -> exclude.append(e.getAsString()).append(','));
            return dictionary(s, c.q("code"), exclude.toString());
        });
        s.route("GET", "orgrimar/cusDictionary/listByCusIdAndDicCode", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("cusDictionaries", "customerId", c.q("customerId"))) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "dicCode").equals(c.q("dicCode")) && EndpointsMoney.is(c.q("showStatus"), str(d, "showStatus"))) list.add(d);
            }
            return list;
        });
        s.route("GET", "orgrimar/attribute/getById", c -> str(Endpoints.customer(s, c.q("customerId")), "needSign"));

        // ---- Alipay identity, insurance ----
        s.route("GET", "orgrimar/alipay/verifyId", c -> {
            JsonObject talent = s.talent(c);
            if (!str(talent, "realName").equals(c.q("talentName")) || !str(talent, "idCard").equalsIgnoreCase(c.q("idCard"))) {
                throw new Failure("姓名或身份证号与实名信息不一致");
            }
            if (empty(c.q("loginId"))) throw new Failure("请输入支付宝账号");
            String verifyId = "V" + s.newId();
            JsonObject verifies = s.state.has("alipayVerifies") ? s.state.getAsJsonObject("alipayVerifies") : new JsonObject();
            s.state.add("alipayVerifies", verifies);
            verifies.addProperty(verifyId, str(talent, "id"));
            return verifyId;
        });
        s.route("POST", "orgrimar/talent/insu/selfInsuInfo", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.where("insurances", "talentId", str(s.talent(c), "id"))) {
                JsonObject row = e.getAsJsonObject();
                if ((empty(c.b("startDate")) || str(row, "insuEndAt").compareTo(c.b("startDate")) >= 0)
                        && (empty(c.b("endDate")) || str(row, "insuStartAt").compareTo(c.b("endDate") + " 23:59:59") <= 0)) {
                    rows.add(row);
                }
            }
            return s.page(rows, c.intB("pageNum", 1), c.intB("pageSize", 20));
        });

        // ---- devices ----
        s.route("PUT", "data-center/machine/talent/scan", c -> {
            JsonObject talent = s.talent(c);
            if (empty(c.q("deviceNo"))) throw new Failure("设备编号不能为空");
            for (JsonElement e : s.where("deviceMembers", "deviceNo", c.q("deviceNo"))) {
                if (str(e.getAsJsonObject(), "talentId").equals(str(talent, "id"))) return "您已加入该设备";
            }
            s.table("deviceMembers").add(obj("deviceNo", c.q("deviceNo"), "talentId", str(talent, "id"), "joinedAt", now()));
            return null;
        });

        // ---- files ----
        s.route("GET", "files/*", c -> {
            byte[] held = s.files.get(c.path);
            if (held != null) return new Raw(held, "application/octet-stream");
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            if (name.startsWith("esign-") && s.find("customers", "id", name.replaceAll("\\D", "")) != null) {
                return new Raw(("<html><head><meta charset=\"utf-8\"><title>电子协议</title></head><body><h3>"
                        + str(s.find("customers", "id", name.replaceAll("\\D", "")), "contractName") + "</h3></body></html>")
                        .getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
            }
            // only the files the data refers to exist
            if (!s.state.toString().contains("\"" + c.path + "\"")) throw new Failure(404, "文件不存在");
            if (name.endsWith(".pdf")) return new Raw(pdf("Document " + name), "application/pdf");
            if (name.endsWith(".png")) return new Raw(png(name), "image/png");
            throw new Failure(404, "文件不存在");
        });
    }
}

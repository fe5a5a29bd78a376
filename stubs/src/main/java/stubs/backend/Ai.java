/*
 * Local stand-in for the app's backend: the AI service (AiApiService, AiChatApiService). No model
 * runs here; every answer is computed from the input: the chat streams Server-Sent Events built
 * from the question, attachments and the keyword hints in data.json; ASR reads a WAV's text tag or
 * describes its length; OCR returns the text of text files; TTS writes a tone WAV whose length
 * follows the text; create_dispute builds the ticket from the answers of the intake steps.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.BackendServer.Ctx;
import stubs.backend.BackendServer.Part;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.id;
import static stubs.backend.BackendServer.now;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.pub;
import static stubs.backend.BackendServer.s;

final class Ai {
    private final BackendServer srv;
    private final List<JsonObject> sessions = new ArrayList<>(), records = new ArrayList<>();
    /** Dispute intake answers per session: [name, narrative, request]. */
    private final Map<String, String[]> intake = new HashMap<>();

    Ai(BackendServer srv) { this.srv = srv; }

    private JsonObject session(Api.User u, String id) {
        for (JsonObject s : sessions) if (s(s, "sessionId").equals(id) && u.id.equals(s(s, "_uid"))) return s;
        return null;
    }

    private JsonObject newSession(Api.User u, int type) {
        JsonObject s = obj("sessionId", "s" + id(), "_uid", u.id, "_type", type, "firstQuestion", "", "createTime", now());
        sessions.add(0, s);
        return s;
    }

    /** The answer to a question with optional attachments [{content, file_name}]. */
    private String answer(String q, JsonArray files, boolean online, StringBuilder reasoning) {
        JsonObject d = srv.data;
        StringBuilder a = new StringBuilder();
        List<String> topics = new ArrayList<>();
        String all = q + " " + files;
        for (JsonElement e : d.getAsJsonArray("aiHints")) {
            JsonObject h = e.getAsJsonObject();
            for (JsonElement k : h.getAsJsonArray("keys"))
                if (all.contains(k.getAsString())) { topics.add(k.getAsString()); a.append(s(h, "answer")); break; }
        }
        if (q.isBlank() && files.size() == 0) return "请描述您遇到的问题，我会尽力为您分析。";
        reasoning.append("问题关键词：").append(topics.isEmpty() ? "无特定领域" : String.join("、", topics)).append("。");
        if (files.size() > 0) reasoning.append("附件").append(files.size()).append("份，已读取其文字。");
        StringBuilder out = new StringBuilder();
        if (!q.isBlank()) out.append("关于您的问题「").append(q.length() > 60 ? q.substring(0, 60) + "…" : q.trim()).append("」：");
        out.append(a.length() == 0 ? s(d, "aiDefault") : a);
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            String text = s(f, "content").trim();
            out.append("\n附件《").append(s(f, "file_name")).append("》");
            out.append(text.isEmpty() ? "未识别到文字。" : "共" + text.length() + "字，开头为：“" + (text.length() > 30 ? text.substring(0, 30) + "…" : text) + "”。");
        }
        if (online) out.append("\n（本地环境无法联网检索，以上回答基于内置知识。）");
        return out.toString();
    }

    private static String frame(JsonObject o) { return "data:" + BackendServer.GSON.toJson(o) + "\n\n"; }

    private static List<String> chunks(String s, int n) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.length(); i += n) l.add(s.substring(i, Math.min(s.length(), i + n)));
        return l;
    }

    private static String cleanName(String s) {
        return s.trim().replaceFirst("^(我的名字是|我的名字叫|名字是|姓名是|姓名|我叫|我是)", "").replaceAll("[。，,.!！？?\\s]+$", "").trim();
    }

    private static String sentence(String s) {
        String t = s.trim().replaceAll("\\s+", " ");
        return t.isEmpty() || t.matches(".*[。！？.!?]$") ? t : t + "。";
    }

    // ---- audio ----

    static byte[] wav(int seconds10, int freq, String text) {
        int rate = 16000, samples = rate * seconds10 / 10;
        byte[] info = text.getBytes(StandardCharsets.UTF_8);
        int icmt = info.length + 1 + ((info.length + 1) & 1);
        ByteBuffer b = ByteBuffer.allocate(44 + 12 + 8 + icmt + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("LIST".getBytes()).putInt(4 + 8 + icmt).put("INFO".getBytes()).put("ICMT".getBytes()).putInt(info.length + 1).put(info).put(new byte[icmt - info.length]);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * Math.min(1, Math.min(i, samples - i) / 400.0)));
        return b.array();
    }

    /** A transcript derived from the audio: its text tag if it carries one, else its length. */
    static String transcribe(Part p) {
        byte[] a = p.data;
        if (a.length >= 12 && new String(a, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF") && new String(a, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE")) {
            ByteBuffer b = ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN);
            int pos = 12, byteRate = 0;
            long dataLen = 0;
            String text = null;
            while (pos + 8 <= a.length) {
                String id = new String(a, pos, 4, StandardCharsets.ISO_8859_1);
                int len = b.getInt(pos + 4), body = pos + 8;
                if (len < 0 || body + len > a.length) len = a.length - body;
                if (id.equals("fmt ") && len >= 12) byteRate = b.getInt(body + 8);
                else if (id.equals("data")) dataLen = len;
                else if (id.equals("LIST") && len >= 4 && new String(a, body, 4, StandardCharsets.ISO_8859_1).equals("INFO")) {
                    for (int q = body + 4; q + 8 <= body + len; ) {
                        String sid = new String(a, q, 4, StandardCharsets.ISO_8859_1);
                        int sl = Math.min(b.getInt(q + 4), body + len - q - 8);
                        if (sl < 0) break;
                        if ((sid.equals("ICMT") || sid.equals("INAM") || sid.equals("ISBJ")) && text == null)
                            text = new String(a, q + 8, sl, StandardCharsets.UTF_8).replace("\0", "").trim();
                        q += 8 + sl + (sl & 1);
                    }
                } else if (id.equalsIgnoreCase("text") && text == null) text = new String(a, body, len, StandardCharsets.UTF_8).replace("\0", "").trim();
                pos = body + len + (len & 1);
            }
            if (text != null && !text.isEmpty()) return text;
            return String.format("语音时长%.1f秒", byteRate > 0 ? dataLen / (double) byteRate : 0);
        }
        if (p.filename != null && p.filename.toLowerCase().endsWith(".pcm")) return String.format("语音时长%.1f秒", a.length / 32000.0);
        return "语音文件" + a.length + "字节";
    }

    /** OCR: the text of a text file; "" for a file that carries no readable text. */
    static String ocr(byte[] a) {
        try {
            CharBuffer cb = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(a));
            String t = cb.toString();
            long ctrl = t.chars().filter(ch -> ch < 32 && ch != '\n' && ch != '\r' && ch != '\t').count();
            return ctrl > 0 ? "" : t.replace("\uFEFF", "");
        } catch (CharacterCodingException e) {
            return "";
        }
    }

    void routes() {
        BackendServer r = srv;
        r.post("/api/onehub/app/chat_id", c -> s(newSession(c.me(), c.i("type", 1)), "sessionId"));
        r.post("/api/onehub/app/create_dispute", c -> {
            Api.User u = c.me();
            JsonObject s = session(u, c.p("session_id"));
            if (s == null) throw fail("会话不存在，请重新开始");
            String[] ans = intake.computeIfAbsent(s(s, "sessionId"), k -> new String[3]);
            String msg = c.p("message").trim();
            Matcher m = Pattern.compile("^问题([1-3])[:：]\\s*(.*)$", Pattern.DOTALL).matcher(msg);
            int step;
            boolean ok;
            if (m.matches()) {
                step = Integer.parseInt(m.group(1));
                String a = m.group(2).trim();
                boolean inOrder = step == 1 || ans[step - 2] != null;
                if (step == 1) a = cleanName(a);
                ok = inOrder && (step == 1 ? a.matches("[^\\d]{1,20}") : step == 2 ? a.length() >= 5 : a.length() >= 2);
                if (ok) { ans[step - 1] = a; for (int i = step; i < 3; i++) ans[i] = null; }
                if (s(s, "firstQuestion").isEmpty() && ok) s.addProperty("firstQuestion", "纠纷工单：" + a);
            } else if (msg.equals("生成纠纷工单")) {
                step = 4;
                ok = ans[0] != null && ans[1] != null && ans[2] != null;
            } else throw fail("无法识别的消息");
            JsonObject o = obj("type", step, "status", ok, "name", ans[0], "dispute_summary", null, "my_request", null);
            if (step == 4 && ok) {
                String summary = "申请人" + ans[0] + "陈述：" + sentence(ans[1]);
                o.addProperty("dispute_summary", summary.length() > 500 ? summary.substring(0, 500) : summary);
                o.addProperty("my_request", sentence(ans[2]));
            }
            return o;
        });
        r.get("/api/glzx-ftt-app/ai/chat/record/page", c -> {
            Api.User u = c.me();
            if (session(u, c.p("sessionId")) == null) throw fail("会话不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : records) if (s(x, "_session").equals(c.p("sessionId"))) l.add(pub(x));
            return page(l, c.i("pageNum", 1), c.i("pageSize", 10));
        });
        r.get("/api/glzx-ftt-app/ai/chat/session/his", c -> {
            Api.User u = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : sessions) if (u.id.equals(s(x, "_uid")) && !s(x, "firstQuestion").isEmpty()) l.add(pub(x));
            return page(l, c);
        });
        r.post("/api/onehub/app/application/chat_message", c -> {
            Api.User u = c.me();
            JsonObject s = session(u, c.p("session_id"));
            if (s == null) s = newSession(u, 1);
            String message = c.p("message"), q = message;
            JsonArray files = new JsonArray();
            try {
                JsonElement e = JsonParser.parseString(message);
                if (e.isJsonObject() && e.getAsJsonObject().has("question")) {
                    q = s(e.getAsJsonObject(), "question");
                    if (e.getAsJsonObject().get("files") instanceof JsonArray) files = e.getAsJsonObject().getAsJsonArray("files");
                }
            } catch (RuntimeException ignored) { /* plain text */ }
            StringBuilder reasoning = new StringBuilder();
            String answer = answer(q, files, Boolean.parseBoolean(c.p("search_online")), reasoning);
            JsonArray fileUrls = new JsonArray();
            if (!c.p("url_list").isEmpty()) {
                JsonElement e = JsonParser.parseString(c.p("url_list"));
                if (e.isJsonArray()) for (JsonElement f : e.getAsJsonArray()) if (f.isJsonObject())
                    fileUrls.add(obj("fileUrl", s(f.getAsJsonObject(), "fileUrl"), "fileName", s(f.getAsJsonObject(), "fileName"), "itemType", 1));
            }
            records.add(0, obj("id", id(), "_session", s(s, "sessionId"), "question", q, "answer", answer, "fileUrls", fileUrls, "createTime", now()));
            if (s(s, "firstQuestion").isEmpty()) s.addProperty("firstQuestion", q.isBlank() ? "附件分析" : q);
            StringBuilder sse = new StringBuilder(frame(obj("session_id", s(s, "sessionId"))));
            if (Boolean.parseBoolean(c.p("deep_inference")))
                for (String ch : chunks(reasoning.toString(), 8)) sse.append(frame(obj("content", "", "reasoning_content", ch, "is_end", false)));
            for (String ch : chunks(answer, 8)) sse.append(frame(obj("content", ch, "reasoning_content", "", "is_end", false)));
            sse.append(frame(obj("content", "", "reasoning_content", "", "is_end", true))).append("data: [DONE]\n\n");
            c.ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
            c.ex.getResponseHeaders().set("Cache-Control", "no-cache");
            c.ex.sendResponseHeaders(200, 0);
            try (OutputStream os = c.ex.getResponseBody()) {
                for (String line : sse.toString().split("(?<=\n\n)")) { os.write(line.getBytes(StandardCharsets.UTF_8)); os.flush(); }
            }
            return BackendServer.DONE;
        });
        r.post("/api/onehub/app/tts", c -> {
            c.me();
            String text = c.p("text").trim();
            if (text.isEmpty()) throw fail("文本为空");
            int len10 = Math.max(5, Math.min(150, text.codePointCount(0, text.length()) * 2)); // 0.2 s a character, 0.5-15 s
            String path = "/files/tts/" + srv.api.hmac("tts:" + text).substring(0, 16) + ".wav";
            srv.files.put(path, wav(len10, 300 + Math.floorMod(text.hashCode(), 400), text));
            return c.origin() + path;
        });
        r.post("/api/onehub/audio/upload", c -> {
            c.me();
            Part p = c.file("audio_file");
            if (p == null) p = c.file(null);
            if (p == null || p.data.length == 0) throw fail("请上传音频文件");
            return transcribe(p);
        });
        r.post("/api/onehub/upload", c -> {
            Api.User u = c.me();
            JsonArray out = new JsonArray();
            for (Part p : c.parts) {
                if (p.filename == null) continue;
                String name = p.filename.isEmpty() ? "file" : p.filename.replaceAll("[/\\\\]", "_");
                String key = "/oss/ai/" + u.id + "/" + id() + "-" + name;
                srv.files.put(key, p.data);
                out.add(obj("ocr_result", ocr(p.data), "file_name", name, "upload_url", c.origin() + key));
            }
            if (out.size() == 0) throw fail("请上传文件");
            return out;
        });
    }
}

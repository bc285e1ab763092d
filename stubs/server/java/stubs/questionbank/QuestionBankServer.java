// Stand-in for the question-bank HTTP server the app talks to (the real one cannot be had): serves
// every QuestionApiService path, article pages and img/dot.png from /questionbank.json on 127.0.0.1.
package stubs.questionbank;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every JSON answer is {"data": ...}, shaped like the app's entities; {"data": null} when nothing
 * matches. Paper ids 1..243 (the mock exam's range) all map onto the held papers, cycling.
 */
public class QuestionBankServer {

    private static final int MAX_PAPER_ID = 243;
    private static final int PAPER_PAGE = 10;
    private static final int ARTICLE_PAGE = 3;
    private static final int RANDOM_ARTICLES = 5;
    private static final Pattern ARTICLE_PATH = Pattern.compile("article/(\\d+)\\.html");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Data data;
    private final byte[] dotPng;
    private final HttpServer server;
    private final ExecutorService executor;

    public static QuestionBankServer start(int port) {
        try {
            return new QuestionBankServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Port from args[0] (default 0: a free port); prints the base URL and keeps serving. */
    public static void main(String[] args) {
        QuestionBankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    private QuestionBankServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                QuestionBankServer.class.getResourceAsStream("/questionbank.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        dotPng = readAll(QuestionBankServer.class.getResourceAsStream("/img/dot.png"));
        Collections.sort(data.papers, new Comparator<Paper>() {
            @Override
            public int compare(Paper a, Paper b) {
                return Integer.compare(a.id, b.id);
            }
        });
        Collections.sort(data.articles, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return Integer.compare(a.id, b.id);
            }
        });
        for (Paper p : data.papers) {
            int seq = 0;
            for (Section s : p.sections) {
                for (Question q : s.questions) {
                    q.paperId = p.id;
                    q.categoryId = s.categoryId;
                    q.seq = ++seq;
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if ("img/dot.png".equals(path)) {
            send(exchange, 200, "image/png", dotPng);
            return;
        }
        Matcher m = ARTICLE_PATH.matcher(path);
        if (m.matches()) {
            Article a = findArticle(Integer.parseInt(m.group(1)));
            if (a == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title
                    + "</title></head><body><h1>" + a.title + "</h1>" + a.body + "</body></html>";
            send(exchange, 200, "text/html; charset=utf-8", withBase(html).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer;
        try {
            answer = answer(path, query);
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain; charset=utf-8", "bad number".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", answer);
        send(exchange, 200, "application/json; charset=utf-8",
                withBase(gson.toJson(body)).getBytes(StandardCharsets.UTF_8));
    }

    /** The "data" of a JSON path; JsonNull when nothing matches, null for an unknown path. */
    private JsonElement answer(String path, Map<String, String> q) {
        switch (path) {
            case "papers":
                return papers(num(q, "fromId"));
            case "paper/categories":
                return paperCategories(num(q, "paperId"));
            case "categories":
                return categories();
            case "question":
                return question(findQuestion(num(q, "id")), 0);
            case "question/seq": {
                int paperId = num(q, "paperId");
                int seq = num(q, "seq");
                Paper p = paper(paperId);
                Question found = null;
                for (Question x : questions(p)) {
                    if (x.seq == seq) {
                        found = x;
                        break;
                    }
                }
                return question(found, paperId);
            }
            case "question/next":
            case "question/prev": {
                int paperId = num(q, "paperId");
                return question(step(inCategory(questions(paper(paperId)), num(q, "categoryId")),
                        num(q, "currId"), path.endsWith("next")), paperId);
            }
            case "category/question/next":
            case "category/question/prev": {
                List<Question> all = new ArrayList<>();
                for (Paper p : data.papers) {
                    all.addAll(questions(p));
                }
                return question(step(inCategory(all, num(q, "categoryId")), num(q, "currId"),
                        path.endsWith("next")), 0);
            }
            case "articles/tag":
                return articlesByTag(q.get("tag"), num(q, "lastId"));
            case "articles/search":
                return articlesMatching(q.get("text"));
            case "articles/random": {
                List<Article> shuffled = new ArrayList<>(data.articles);
                Collections.shuffle(shuffled);
                return articles(shuffled.subList(0, Math.min(RANDOM_ARTICLES, shuffled.size())));
            }
            case "articles/tags":
                return articleTags();
            default:
                return null;
        }
    }

    private JsonElement papers(int fromId) {
        JsonArray arr = new JsonArray();
        for (Paper p : data.papers) {
            if (p.id > fromId && arr.size() < PAPER_PAGE) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("paperName", p.paperName);
                o.addProperty("questionTotal", questions(p).size());
                o.addProperty("completedCnt", 0);
                o.addProperty("wrongCnt", 0);
                o.addProperty("isCurrDoing", 0);
                arr.add(o);
            }
        }
        return arr;
    }

    private JsonElement paperCategories(int paperId) {
        JsonArray arr = new JsonArray();
        Paper p = paper(paperId);
        if (p == null) {
            return arr;
        }
        int order = 0;
        for (Section s : p.sections) {
            JsonObject o = new JsonObject();
            o.addProperty("paperId", paperId);
            o.addProperty("categoryId", s.categoryId);
            o.addProperty("categoryName", categoryName(s.categoryId));
            o.addProperty("cnt", s.questions.size());
            o.addProperty("order", ++order);
            o.addProperty("startSeq", s.questions.get(0).seq);
            o.addProperty("endSeq", s.questions.get(s.questions.size() - 1).seq);
            arr.add(o);
        }
        return arr;
    }

    private JsonElement categories() {
        JsonArray arr = new JsonArray();
        for (Category c : data.categories) {
            int total = 0;
            for (Paper p : data.papers) {
                total += inCategory(questions(p), c.id).size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("categoryName", c.categoryName);
            o.addProperty("total", total);
            arr.add(o);
        }
        return arr;
    }

    /** A question as QuestionEntity; paperId is the asked one when given (non-zero). */
    private JsonElement question(Question x, int askedPaperId) {
        if (x == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("paperId", askedPaperId != 0 ? askedPaperId : x.paperId);
        o.addProperty("categoryId", x.categoryId);
        o.addProperty("seq", String.valueOf(x.seq));
        o.addProperty("stem", x.stem);
        o.addProperty("answer", x.answer);
        o.addProperty("analyse", x.analyse);
        o.addProperty("isFavorite", 0);
        o.add("myAnswer", JsonNull.INSTANCE);
        JsonArray options = new JsonArray();
        for (int i = 0; i < x.options.size(); i++) {
            JsonObject opt = new JsonObject();
            opt.addProperty("tag", String.valueOf((char) ('A' + i)));
            opt.addProperty("text", x.options.get(i));
            options.add(opt);
        }
        o.add("options", options);
        if (x.groupStem != null) {
            JsonObject group = new JsonObject();
            group.addProperty("content", x.groupStem);
            o.add("groupStem", group);
        }
        return o;
    }

    private JsonElement articlesByTag(String tag, int lastId) {
        List<Article> page = new ArrayList<>();
        for (Article a : data.articles) {
            if (a.tag.equals(tag) && a.id > lastId && page.size() < ARTICLE_PAGE) {
                page.add(a);
            }
        }
        return articles(page);
    }

    private JsonElement articlesMatching(String text) {
        List<Article> found = new ArrayList<>();
        for (Article a : data.articles) {
            if (text != null && (a.title.contains(text) || a.tag.contains(text))) {
                found.add(a);
            }
        }
        return articles(found);
    }

    private JsonElement articleTags() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Article a : data.articles) {
            counts.put(a.tag, counts.containsKey(a.tag) ? counts.get(a.tag) + 1 : 1);
        }
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("tagName", e.getKey());
            o.addProperty("count", e.getValue());
            arr.add(o);
        }
        return arr;
    }

    private JsonElement articles(List<Article> list) {
        JsonArray arr = new JsonArray();
        for (Article a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("title", a.title);
            o.addProperty("url", "article/" + a.id + ".html");
            o.addProperty("tag", a.tag);
            o.addProperty("screateDt", a.screateDt);
            arr.add(o);
        }
        return arr;
    }

    /** A held paper by id; ids 1..243 beyond the held ones cycle through them. */
    private Paper paper(int paperId) {
        if (paperId < 1 || paperId > MAX_PAPER_ID) {
            return null;
        }
        for (Paper p : data.papers) {
            if (p.id == paperId) {
                return p;
            }
        }
        return data.papers.get((paperId - 1) % data.papers.size());
    }

    /** A paper's questions in seq order; empty for no paper. */
    private static List<Question> questions(Paper p) {
        List<Question> list = new ArrayList<>();
        if (p != null) {
            for (Section s : p.sections) {
                list.addAll(s.questions);
            }
        }
        return list;
    }

    private static List<Question> inCategory(List<Question> list, int categoryId) {
        List<Question> found = new ArrayList<>();
        for (Question q : list) {
            if (q.categoryId == categoryId) {
                found.add(q);
            }
        }
        return found;
    }

    /** Next: the lowest id above currId; prev: the highest id below it. */
    private static Question step(List<Question> list, int currId, boolean next) {
        Question found = null;
        for (Question q : list) {
            if (next ? q.id > currId && (found == null || q.id < found.id)
                    : q.id < currId && (found == null || q.id > found.id)) {
                found = q;
            }
        }
        return found;
    }

    private Question findQuestion(int id) {
        for (Paper p : data.papers) {
            for (Question q : questions(p)) {
                if (q.id == id) {
                    return q;
                }
            }
        }
        return null;
    }

    private Article findArticle(int id) {
        for (Article a : data.articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private String categoryName(int categoryId) {
        for (Category c : data.categories) {
            if (c.id == categoryId) {
                return c.categoryName;
            }
        }
        return null;
    }

    private String withBase(String text) {
        return text.replace("{base}", baseUrl());
    }

    /** A missing parameter reads as 0. */
    private static int num(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    // The shape of questionbank.json (papers and articles sorted by id on load; a question's
    // paperId, categoryId and seq filled in then).

    private static class Data {
        List<Category> categories;
        List<Paper> papers;
        List<Article> articles;
    }

    private static class Category {
        int id;
        String categoryName;
    }

    private static class Paper {
        int id;
        String paperName;
        List<Section> sections;
    }

    private static class Section {
        int categoryId;
        List<Question> questions;
    }

    private static class Question {
        int id;
        String stem;
        List<String> options;
        String answer;
        String analyse;
        String groupStem;
        transient int paperId;
        transient int categoryId;
        transient int seq;
    }

    private static class Article {
        int id;
        String title;
        String tag;
        String screateDt;
        String body;
    }
}

/*
 * The API stand-in's route table: one path per QmtApi method (see the method's @GET/@POST), grouped
 * by area, each answer computed from the request's parameters (q) and the rows in stubs/data.
 * ApiServer.java's header says how to add a route and data.
 */
package apiserver;

import static apiserver.ApiServer.between;
import static apiserver.ApiServer.containing;
import static apiserver.ApiServer.filter;
import static apiserver.ApiServer.json;
import static apiserver.ApiServer.list;
import static apiserver.ApiServer.object;
import static apiserver.ApiServer.rows;
import static apiserver.ApiServer.single;
import static apiserver.ApiServer.text;
import static apiserver.ApiServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Routes {

    static Map<String, ApiServer.Route> table() {
        Map<String, ApiServer.Route> routes = new HashMap<>();

        // app: the latest version per device type, and the daily dua registration.
        routes.put("app/version", q -> single(where(rows("app/versions"), "device_type", q.get("device_type"))));
        routes.put("dua/notification", q -> {
            if (q.getOrDefault("device_id", "").isEmpty()) return null;
            return object("status", "true", "message", "1".equals(q.get("status"))
                    ? "Daily dua set for " + q.get("time") + " UTC" : "Daily dua turned off");
        });

        // quran: chapters, verses, explanations and juz (the content download), verse search (in the Arabic and
        // the translation column asked for, or both translations), explanation search,
        // one verse's explanation and the verses of an index topic or a question's reference.
        routes.put("chapters", q -> list(rows("quran/chapters")));
        routes.put("verses", q -> list(rows("quran/verses")));
        routes.put("chapters/explanations", q -> list(rows("quran/chapter_explanations")));
        routes.put("explanations", q -> list(rows("quran/explanations")));
        routes.put("juz", q -> list(rows("quran/juz")));
        routes.put("juz/verses", q -> list(juzVerses()));
        routes.put("search/verses", q -> list(containing(where(where(rows("quran/verses"),
                "chapter_name", q.get("chapter_name")), "ayat_no", q.get("verse_no")),
                q.get("keyword"), "meaning_arabic", q.getOrDefault("translation", "meaning_malayalam"), q.getOrDefault("translation", "meaning_malayalam_new"))));
        routes.put("search/explanations", q -> list(containing(where(where(rows("quran/explanations"),
                "chapter_no", q.get("chapter_no")), "verse_no", q.get("verse_no")), q.get("keyword"), "explanation")));
        routes.put("index/verses", q -> list(where(where(rows("quran/index_verses"),
                "reference_id", q.get("reference_id")), "question_id", q.get("question_id"))));
        routes.put("quran/explanation", q -> single(where(where(rows("quran/explanations"),
                "chapter_no", q.get("chapter_no")), "verse_no", q.get("verse_no"))));

        // audio: reciters, chapters per category and reciter, Amani tafseer chapters, the audio of a chapter
        // and of an Amani tafseer range (each with every reciter's), verse audio.
        routes.put("audio/reciters", q -> list(rows("audio/reciters")));
        routes.put("audio/chapters", q -> list(distinct(rows("audio/chapters"), "surah_no")));
        routes.put("audio/chapters/category", q -> list(distinct(where(rows("audio/chapters"),
                "audio_category", q.get("audio_category")), "surah_no")));
        routes.put("audio/chapters/reciter", q -> list(where(where(rows("audio/chapters"),
                "audio_category", q.get("audio_category")), "reciter_name", q.get("reciter_name"))));
        routes.put("audio/amani/chapters", q -> list(where(rows("audio/amani_chapters"), "audio_category", q.get("audio_category"))));
        routes.put("audio/chapter", q -> list(where(where(rows("audio/recitation"),
                "surah_no", q.get("chapter_no")), "audio_category", q.get("audio_category"))));
        routes.put("audio/amani", q -> list(where(where(where(where(rows("audio/amani"),
                "surah_no", q.get("chapter_no")), "verse_id", q.get("verse_id")),
                "ayat_no_from", q.get("verse_from")), "ayat_no_to", q.get("verse_to"))));
        routes.put("audio/verses", q -> list(verseAudio(where(rows("audio/verses"), "surah_no", q.get("chapter_no")),
                q.get("verse_min"), q.get("verse_max"), q)));

        // hifz: verses of a range with their audio, test chapters and test pages.
        routes.put("hifz/memorization", q -> list(versesWithAudio(q)));
        routes.put("hifz/practice", q -> list(versesWithAudio(q)));
        routes.put("hifz/test/chapters", q -> {
            Set<String> tested = new HashSet<>();
            for (JsonObject page : rows("hifz/test_pages")) tested.add(text(page, "chapter_id"));
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject chapter : rows("quran/chapters")) {
                JsonObject testChapter = chapter.deepCopy();
                testChapter.addProperty("chapter_id", testChapterId(chapter));
                if (tested.contains(text(testChapter, "chapter_id"))) chapters.add(testChapter);
            }
            return list(chapters);
        });
        routes.put("hifz/test", q -> {
            // With a verse asked for, the test starts at the page that holds it.
            String verse = q.getOrDefault("verse_id", "");
            List<JsonObject> pages = filter(where(rows("hifz/test_pages"), "chapter_id", q.get("chapter_id")),
                    page -> verse.isEmpty() || lastVerseId(page) >= Integer.parseInt(verse));
            int from = q.getOrDefault("from", "").isEmpty() ? 0 : Integer.parseInt(q.get("from"));
            int count = q.getOrDefault("count", "").isEmpty() ? pages.size() : Integer.parseInt(q.get("count"));
            pages = pages.subList(Math.min(from, pages.size()), Math.min(from + count, pages.size()));
            List<JsonObject> chapter = filter(rows("quran/chapters"), c -> testChapterId(c).equals(q.get("chapter_id")));
            return object("status", String.valueOf(!pages.isEmpty()), "message", pages.isEmpty() ? "No verses in this range" : "",
                    "chapter_name", chapter.isEmpty() ? "" : text(chapter.get(0), "chapter_name"), "page", pages);
        });

        // qa: topics, questions, a question with its media, the verse an answer refers to; the quiz.
        routes.put("qa/topics", q -> list(rows("qa/topics")));
        routes.put("qa/topics/subtopics", q -> object("status", "true", "topics", rows("qa/topics")));
        routes.put("qa/topic/questions", q -> list(where(rows("qa/topic_questions"), "topic_id", q.get("topic_id"))));
        routes.put("qa/questions", q -> object("status", "true", "message", "",
                "questions", where(rows("qa/questions"), "subtopic_id", q.get("subtopic_id"))));
        routes.put("qa/question", q -> {
            List<JsonObject> found = where(where(rows("qa/questions"), "subtopic_id", q.get("subtopic_id")),
                    "question_id", q.get("question_id"));
            return found.isEmpty() ? null : object("status", "true", "message", "", "questions", found.get(0));
        });
        routes.put("qa/verse", q -> single(where(rows("qa/verses"), "id", q.get("reference_id"))));
        routes.put("quiz", q -> list(rows("quiz/questions")));

        // dua: categories with their topics, a category's duas by topic, dua lists (miscellaneous, one dua, search).
        routes.put("dua/categories", q -> object("status", "true", "titles", rows("dua/categories")));
        routes.put("dua/topics", q -> object("status", "true", "titles", where(rows("dua/categories"), "id", q.get("category_id"))));
        routes.put("dua/category/duas", q -> {
            List<JsonObject> category = where(rows("dua/categories"), "id", q.get("category_id"));
            if (category.isEmpty()) return null;
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : subTitles(category.get(0))) {
                topics.add(object("topic_name", text(topic, "subtitle"),
                        "dua_list", where(rows("dua/duas"), "topic_id", text(topic, "id"))));
            }
            return object("status", "true", "dua", object("topics", topics));
        });
        routes.put("dua/duas", q -> object("status", "true", "dua_list", containing(where(where(where(rows("dua/duas"),
                "miscellaneous", q.get("miscellaneous")), "dua_id", q.get("dua_id")), "topic_id", q.get("topic_id")),
                q.get("search"), "dua_title", "description", "translation", "transliteration")));

        // tajweed: the lessons, a lesson's class audio, a chapter's tajweed recitation.
        routes.put("tajweed/lessons", q -> list(rows("tajweed/lessons")));
        routes.put("tajweed/classes", q -> list(where(rows("tajweed/classes"), "tajweed_id", q.get("tajweed_id"))));
        routes.put("tajweed/ulquran", q -> list(where(rows("tajweed/ulquran"), "surah_no", q.get("chapter_no"))));

        return routes;
    }

    private static List<JsonObject> subTitles(JsonObject category) {
        List<JsonObject> topics = new ArrayList<>();
        category.getAsJsonArray("sub_titles").forEach(topic -> topics.add(topic.getAsJsonObject()));
        return topics;
    }

    /** Each juz's verses from its first verse to its last, one row per chapter. */
    private static List<JsonObject> juzVerses() {
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject juz : rows("quran/juz")) {
            String[] from = text(juz, "from").split(":"), to = text(juz, "to").split(":");
            for (JsonObject chapter : rows("quran/chapters")) {
                List<JsonObject> verses = filter(where(rows("quran/verses"), "surah_no", text(chapter, "surah_no")), verse -> {
                    int at = position(text(verse, "surah_no"), text(verse, "ayat_no"));
                    return at >= position(from[0], from[1]) && at <= position(to[0], to[1]);
                });
                if (verses.isEmpty()) continue;
                parts.add(object("juzid", parts.size() + 1, "juzno", text(juz, "name"), "surah_no", text(chapter, "surah_no"),
                        "chapter_name", text(chapter, "chapter_name"), "chapter_name_meaning", text(chapter, "chapter_name_meaning"),
                        "verse", verses));
            }
        }
        return parts;
    }

    /** The first row of each value of the key, in order. */
    private static List<JsonObject> distinct(List<JsonObject> rows, String key) {
        Set<String> seen = new HashSet<>();
        return filter(rows, row -> seen.add(text(row, key)));
    }

    /** The audio rows of verses from..to, of the reciter and category asked for (all when not asked). */
    private static List<JsonObject> verseAudio(List<JsonObject> audio, String from, String to, Map<String, String> q) {
        return where(where(between(audio, "ayat_no", from, to), "reciter_name", q.get("reciter_name")),
                "audio_category", q.get("audio_category"));
    }

    /** The verses from chapter_from:verse_from to chapter_to:verse_to, each with its audio. */
    private static List<JsonObject> versesWithAudio(Map<String, String> q) {
        int from = position(q.get("chapter_from"), q.get("verse_from"));
        int to = position(q.get("chapter_to"), q.get("verse_to"));
        List<JsonObject> verses = new ArrayList<>();
        for (JsonObject verse : rows("quran/verses")) {
            int at = position(text(verse, "surah_no"), text(verse, "ayat_no"));
            if (at < from || at > to) continue;
            JsonObject withAudio = verse.deepCopy();
            List<JsonObject> audio = verseAudio(where(rows("audio/verses"), "surah_no", text(verse, "surah_no")),
                    text(verse, "ayat_no"), text(verse, "ayat_no"), q);
            withAudio.add("audio", json(audio));
            verses.add(withAudio);
        }
        return verses;
    }

    /** The test numbers the chapters after the introduction, chapter 1: a surah's test chapter id is its number plus one. */
    private static String testChapterId(JsonObject chapter) {
        return String.valueOf(Integer.parseInt(text(chapter, "surah_no")) + 1);
    }

    private static int lastVerseId(JsonObject page) {
        JsonArray verses = page.getAsJsonArray("verse");
        return verses.get(verses.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    private static int position(String chapter, String verse) {
        return Integer.parseInt(chapter) * 1000 + Integer.parseInt(verse);
    }
}

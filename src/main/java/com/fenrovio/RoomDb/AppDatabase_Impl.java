/*
 * Builds and checks the app's on-device SQLite database through the Room library. createOpenHelper
 * hands Room a delegate that creates seventeen tables plus room_master_table, drops them, and
 * after a migration checks that every table's live shape still matches the expected columns, then
 * wires the open and create callbacks. createInvalidationTracker names the same seventeen tables
 * so observers learn of writes, and clearAllTables empties them all in one transaction. Each DAO
 * getter builds one DAO implementation bound to this database on first use and caches it in a
 * volatile field. The table list appears in five places (create, drop, validate, tracker, clear),
 * and all of them must stay in step.
 */
package com.fenrovio.RoomDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenrovio.RoomDb.Dao.AmaniChapterListDao;
import com.fenrovio.RoomDb.Dao.AmaniChapterListDao_Impl;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao;
import com.fenrovio.RoomDb.Dao.AudioChapterListDao_Impl;
import com.fenrovio.RoomDb.Dao.AyathExplanationDao;
import com.fenrovio.RoomDb.Dao.AyathExplanationDao_Impl;
import com.fenrovio.RoomDb.Dao.BookMarkDao;
import com.fenrovio.RoomDb.Dao.BookMarkDao_Impl;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao;
import com.fenrovio.RoomDb.Dao.ChapterExplanationDao_Impl;
import com.fenrovio.RoomDb.Dao.ChapterListDao;
import com.fenrovio.RoomDb.Dao.ChapterListDao_Impl;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao;
import com.fenrovio.RoomDb.Dao.DuaFavoritesDao_Impl;
import com.fenrovio.RoomDb.Dao.DuaRemaindersDao;
import com.fenrovio.RoomDb.Dao.DuaRemaindersDao_Impl;
import com.fenrovio.RoomDb.Dao.FavouritesDao;
import com.fenrovio.RoomDb.Dao.FavouritesDao_Impl;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao;
import com.fenrovio.RoomDb.Dao.JuzDetailListDao_Impl;
import com.fenrovio.RoomDb.Dao.JuzListDao;
import com.fenrovio.RoomDb.Dao.JuzListDao_Impl;
import com.fenrovio.RoomDb.Dao.NoteDao;
import com.fenrovio.RoomDb.Dao.NoteDao_Impl;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao;
import com.fenrovio.RoomDb.Dao.QAFavoritesDao_Impl;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao;
import com.fenrovio.RoomDb.Dao.ReciterAudioListDao_Impl;
import com.fenrovio.RoomDb.Dao.ReciterListDao;
import com.fenrovio.RoomDb.Dao.ReciterListDao_Impl;
import com.fenrovio.RoomDb.Dao.VerseDetailListDao;
import com.fenrovio.RoomDb.Dao.VerseDetailListDao_Impl;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao;
import com.fenrovio.RoomDb.Dao.VerseExplanationDao_Impl;
import com.fenrovio.RoomDb.Dao.VerseListDao;
import com.fenrovio.RoomDb.Dao.VerseListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The concrete database Room instantiates; it supplies the open helper and the invalidation
 * tracker, and overrides the DAO getters declared by AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its getter; volatile makes a fully
   * built DAO visible to threads that read the field without taking the lock.
   */
  private volatile AmaniChapterListDao _amaniChapterListDao;

  private volatile ChapterListDao _chapterListDao;

  private volatile JuzListDao _juzListDao;

  private volatile VerseDetailListDao _verseDetailListDao;

  private volatile JuzDetailListDao _juzDetailListDao;

  private volatile ReciterListDao _reciterListDao;

  private volatile ReciterAudioListDao _reciterAudioListDao;

  private volatile FavouritesDao _favouritesDao;

  private volatile AudioChapterListDao _audioChapterListDao;

  private volatile VerseListDao _verseListDao;

  private volatile ChapterExplanationDao _chapterExplanationDao;

  private volatile BookMarkDao _bookMarkDao;

  private volatile NoteDao _noteDao;

  private volatile AyathExplanationDao _ayathExplanationDao;

  private volatile VerseExplanationDao _verseExplanationDao;

  private volatile QAFavoritesDao _qAFavoritesDao;

  private volatile DuaRemaindersDao _duaRemaindersDao;

  private volatile DuaFavoritesDao _duaFavoritesDao;

  /**
   * Room calls this while building the database. It wraps the schema delegate in a RoomOpenHelper
   * callback and asks the configured factory for the helper that opens the file, so no table is
   * touched until the database is first accessed.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version; when the file on disk carries an older version, Room runs the
    // registered migrations and then validateMigration, so any change to a table below needs a
    // version bump. The two hash strings after the delegate are checked against room_master_table
    // on open, and the first must equal the one written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Builds the full schema on a brand-new file; IF NOT EXISTS keeps a repeated run from
      // failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text primary keys such as Chapter_id are NOT NULL, so the inserting code must supply
        // them; only the six AUTOINCREMENT tables (Favorites, Notes, Bookmark, VerseExplanation,
        // QAFavorite, DuaFavorites) number their own rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterList` (`Chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `chapter_name_meaning` TEXT, `arabic_title` TEXT, `surah_no` TEXT, `ayat` TEXT, `isOptionsOn` INTEGER, PRIMARY KEY(`Chapter_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterExplanation` (`id` TEXT NOT NULL, `chapter_name` TEXT, `chapter_name_meaning` TEXT, `content` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioCategoryReciterList` (`audio_category_id` TEXT NOT NULL, `audio_category` TEXT, `reciter_list` TEXT, PRIMARY KEY(`audio_category_id`))");
        // With AUTOINCREMENT SQLite records the largest fav_id ever used in sqlite_sequence, so an
        // id is never handed out twice, even after the row holding the highest id is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`fav_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ayat_no` TEXT, `meaning_arabic` TEXT, `meaning_malayalam` TEXT, `surah_no` TEXT, `chapter_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reciter` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Outside the primary keys, selected here and dua_id in DuaFavorites are the only NOT NULL
        // columns, so an insert that leaves selected null fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`note_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` TEXT, `chapter_name` TEXT, `surah_no` TEXT, `ayat_no` TEXT, `note` TEXT, `noteDate` TEXT, `selected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`bookmark_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_name` TEXT, `surah_no` TEXT, `ayat_no` TEXT, `page` TEXT, `juz_no` TEXT, `active` TEXT)");
        // from and to are SQL keywords; the backticks around every identifier are what let this
        // statement parse, so keep them when editing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JuzList` (`name` TEXT NOT NULL, `from` TEXT, `to` TEXT, PRIMARY KEY(`name`))");
        // 23 columns keyed by ayat_id. The Verse table below repeats this layout and adds
        // ayat_no_arabic and juzzNo for 25 columns; the two are separate tables, so a column added
        // to one is not added to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VerseDetail` (`ayat_id` TEXT NOT NULL, `isSelected` INTEGER, `surah_no` TEXT, `ayat_no` TEXT, `meaning_arabic` TEXT, `meaning_malayalam` TEXT, `chapter_name` TEXT, `meaning_malayalam_new` TEXT, `meaning_arabic_new` TEXT, `audio_title` TEXT, `audio_category_tajweed` TEXT, `audio_category_tafsir` TEXT, `detailed_definition` TEXT, `isFavourites` INTEGER, `isBookMarked` INTEGER, `isNoted` INTEGER, `isWordmeaning` INTEGER, `chapter_name_meaning` TEXT, `wordMeaningLists` TEXT, `word_meaning` TEXT, `chapter_no` TEXT, `verse_no` TEXT, `audio` TEXT, PRIMARY KEY(`ayat_id`))");
        // juzid is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it acts as SQLite's rowid
        // alias; DuaRemainder.id is declared the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JuzDetailNew` (`juzid` INTEGER NOT NULL, `juzno` TEXT, `surah_no` TEXT, `verse` TEXT, `isWordmeaning` INTEGER, `chapter_name_meaning` TEXT, `chapter_name` TEXT, PRIMARY KEY(`juzid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VerseExplanation` (`explanation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_no` TEXT, `verse_no` TEXT, `title` TEXT, `chapter_name` TEXT, `chapter_name_meaning` TEXT, `explanation` TEXT, `verse_from` TEXT, `verse_to` TEXT)");
        // AmaniChapterList and AudioChapterList repeat ChapterList's seven columns exactly but are
        // separate tables with separate keys, so the same Chapter_id can exist in all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AmaniChapterList` (`Chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `chapter_name_meaning` TEXT, `arabic_title` TEXT, `surah_no` TEXT, `ayat` TEXT, `isOptionsOn` INTEGER, PRIMARY KEY(`Chapter_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioChapterList` (`Chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `chapter_name_meaning` TEXT, `arabic_title` TEXT, `surah_no` TEXT, `ayat` TEXT, `isOptionsOn` INTEGER, PRIMARY KEY(`Chapter_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Verse` (`ayat_no` TEXT, `meaning_arabic` TEXT, `meaning_malayalam` TEXT, `surah_no` TEXT, `detailed_definition` TEXT, `word_meaning` TEXT, `ayat_no_arabic` TEXT, `audio_title` TEXT, `chapter_name` TEXT, `meaning_malayalam_new` TEXT, `ayat_id` TEXT NOT NULL, `isSelected` INTEGER, `juzzNo` TEXT, `meaning_arabic_new` TEXT, `audio_category_tajweed` TEXT, `audio_category_tafsir` TEXT, `isFavourites` INTEGER, `isBookMarked` INTEGER, `isNoted` INTEGER, `isWordmeaning` INTEGER, `chapter_name_meaning` TEXT, `wordMeaningLists` TEXT, `chapter_no` TEXT, `verse_no` TEXT, `audio` TEXT, PRIMARY KEY(`ayat_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QAFavorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` TEXT, `sub_category_id` TEXT, `question` TEXT, `answer` TEXT, `category` TEXT, `sub_category` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DuaRemainder` (`id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `hour` INTEGER, `minute` INTEGER, `isRepeating` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DuaFavorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dua_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `arabic_content` TEXT, `transliteration` TEXT, `translation` TEXT, `benefit_and_virtue` TEXT, `reference` TEXT, `audio_url` TEXT)");
        // room_master_table holds a single row under a fixed id. INSERT OR REPLACE on the next
        // line overwrites that row instead of adding another, and the stored hash is what Room
        // compares on each open to detect a file whose schema no longer matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must equal the first hash passed to RoomOpenHelper at the end of the
        // delegate; if the two differ, the identity check fails when the database is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5964f5044a866e4792f068d4622fbcd4\")");
      }

      // Drops all seventeen entity tables but leaves room_master_table, whose row createAllTables
      // rewrites when the schema is rebuilt; IF EXISTS lets this run against a partly built file.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ChapterList`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterExplanation`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioCategoryReciterList`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `Reciter`");
        _db.execSQL("DROP TABLE IF EXISTS `Notes`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `JuzList`");
        _db.execSQL("DROP TABLE IF EXISTS `VerseDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `JuzDetailNew`");
        _db.execSQL("DROP TABLE IF EXISTS `VerseExplanation`");
        _db.execSQL("DROP TABLE IF EXISTS `AmaniChapterList`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioChapterList`");
        _db.execSQL("DROP TABLE IF EXISTS `Verse`");
        _db.execSQL("DROP TABLE IF EXISTS `QAFavorite`");
        _db.execSQL("DROP TABLE IF EXISTS `DuaRemainder`");
        _db.execSQL("DROP TABLE IF EXISTS `DuaFavorites`");
      }

      // Runs after createAllTables has built a new file and forwards the event to every callback
      // registered on the builder, in list order; the null check skips the loop when mCallbacks is
      // null.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open handle in mDatabase and starts the invalidation tracker before any user
      // callback runs, so a callback that queries or observes tables finds both in place; calling
      // the callbacks first would hand them a database whose tracker is not yet set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations bring an older file up to version 15. For each table it builds the
      // expected TableInfo from column name, type affinity, NOT NULL flag and primary-key
      // position, reads the live table with TableInfo.read and compares the two; the first
      // mismatch throws IllegalStateException, so later tables are not checked and the open fails
      // with both shapes in the message.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 7 matches the column count. In each Column the boolean is the NOT NULL
        // flag and the last number is the 1-based position in the primary key, 0 for columns
        // outside it, so Chapter_id is TEXT, NOT NULL, key position 1.
        final HashMap<String, TableInfo.Column> _columnsChapterList = new HashMap<String, TableInfo.Column>(7);
        _columnsChapterList.put("Chapter_id", new TableInfo.Column("Chapter_id", "TEXT", true, 1));
        _columnsChapterList.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsChapterList.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsChapterList.put("arabic_title", new TableInfo.Column("arabic_title", "TEXT", false, 0));
        _columnsChapterList.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsChapterList.put("ayat", new TableInfo.Column("ayat", "TEXT", false, 0));
        _columnsChapterList.put("isOptionsOn", new TableInfo.Column("isOptionsOn", "INTEGER", false, 0));
        // The foreign-key set is empty, so a migration that leaves a foreign key on this table
        // makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterList = new TableInfo("ChapterList", _columnsChapterList, _foreignKeysChapterList, _indicesChapterList);
        // TableInfo.read inspects the table as it exists in the file; if a migration dropped or
        // never created the table, the result has no columns and equals fails.
        final TableInfo _existingChapterList = TableInfo.read(_db, "ChapterList");
        if (!_infoChapterList.equals(_existingChapterList)) {
          // The model class named in the message is diagnostic text only; the comparison depends
          // on the table name and its columns alone.
          throw new IllegalStateException("Migration didn't properly handle ChapterList(com.fenrovio.Models.ChapterList).\n"
                  + " Expected:\n" + _infoChapterList + "\n"
                  + " Found:\n" + _existingChapterList);
        }
        final HashMap<String, TableInfo.Column> _columnsChapterExplanation = new HashMap<String, TableInfo.Column>(5);
        _columnsChapterExplanation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChapterExplanation.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsChapterExplanation.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsChapterExplanation.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsChapterExplanation.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterExplanation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterExplanation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterExplanation = new TableInfo("ChapterExplanation", _columnsChapterExplanation, _foreignKeysChapterExplanation, _indicesChapterExplanation);
        final TableInfo _existingChapterExplanation = TableInfo.read(_db, "ChapterExplanation");
        if (!_infoChapterExplanation.equals(_existingChapterExplanation)) {
          throw new IllegalStateException("Migration didn't properly handle ChapterExplanation(com.fenrovio.Models.ChapterExplanation).\n"
                  + " Expected:\n" + _infoChapterExplanation + "\n"
                  + " Found:\n" + _existingChapterExplanation);
        }
        final HashMap<String, TableInfo.Column> _columnsAudioCategoryReciterList = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioCategoryReciterList.put("audio_category_id", new TableInfo.Column("audio_category_id", "TEXT", true, 1));
        _columnsAudioCategoryReciterList.put("audio_category", new TableInfo.Column("audio_category", "TEXT", false, 0));
        _columnsAudioCategoryReciterList.put("reciter_list", new TableInfo.Column("reciter_list", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioCategoryReciterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioCategoryReciterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioCategoryReciterList = new TableInfo("AudioCategoryReciterList", _columnsAudioCategoryReciterList, _foreignKeysAudioCategoryReciterList, _indicesAudioCategoryReciterList);
        final TableInfo _existingAudioCategoryReciterList = TableInfo.read(_db, "AudioCategoryReciterList");
        if (!_infoAudioCategoryReciterList.equals(_existingAudioCategoryReciterList)) {
          throw new IllegalStateException("Migration didn't properly handle AudioCategoryReciterList(com.fenrovio.Models.AudioCategoryReciterList).\n"
                  + " Expected:\n" + _infoAudioCategoryReciterList + "\n"
                  + " Found:\n" + _existingAudioCategoryReciterList);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(6);
        // AUTOINCREMENT is not part of TableInfo.Column, so for fav_id the check sees only
        // INTEGER, NOT NULL and key position 1; a migration that drops AUTOINCREMENT would still
        // pass here.
        _columnsFavorites.put("fav_id", new TableInfo.Column("fav_id", "INTEGER", true, 1));
        _columnsFavorites.put("ayat_no", new TableInfo.Column("ayat_no", "TEXT", false, 0));
        _columnsFavorites.put("meaning_arabic", new TableInfo.Column("meaning_arabic", "TEXT", false, 0));
        _columnsFavorites.put("meaning_malayalam", new TableInfo.Column("meaning_malayalam", "TEXT", false, 0));
        _columnsFavorites.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsFavorites.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "Favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle Favorites(com.fenrovio.Models.Favorites).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsReciter = new HashMap<String, TableInfo.Column>(2);
        _columnsReciter.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsReciter.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReciter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReciter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReciter = new TableInfo("Reciter", _columnsReciter, _foreignKeysReciter, _indicesReciter);
        final TableInfo _existingReciter = TableInfo.read(_db, "Reciter");
        if (!_infoReciter.equals(_existingReciter)) {
          throw new IllegalStateException("Migration didn't properly handle Reciter(com.fenrovio.Models.Reciter).\n"
                  + " Expected:\n" + _infoReciter + "\n"
                  + " Found:\n" + _existingReciter);
        }
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(8);
        _columnsNotes.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 1));
        _columnsNotes.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsNotes.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsNotes.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsNotes.put("ayat_no", new TableInfo.Column("ayat_no", "TEXT", false, 0));
        _columnsNotes.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnsNotes.put("noteDate", new TableInfo.Column("noteDate", "TEXT", false, 0));
        // selected is the one Notes column outside the key with the NOT NULL flag set to true,
        // matching createAllTables; changing it on only one side makes this check fail after the
        // next migration.
        _columnsNotes.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("Notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "Notes");
        if (!_infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle Notes(com.fenrovio.Models.Notes).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(7);
        _columnsBookmark.put("bookmark_id", new TableInfo.Column("bookmark_id", "INTEGER", true, 1));
        _columnsBookmark.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsBookmark.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsBookmark.put("ayat_no", new TableInfo.Column("ayat_no", "TEXT", false, 0));
        _columnsBookmark.put("page", new TableInfo.Column("page", "TEXT", false, 0));
        _columnsBookmark.put("juz_no", new TableInfo.Column("juz_no", "TEXT", false, 0));
        _columnsBookmark.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          throw new IllegalStateException("Migration didn't properly handle Bookmark(com.fenrovio.Models.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsJuzList = new HashMap<String, TableInfo.Column>(3);
        // The JuzList key is the text column name, so each name can appear in only one row.
        _columnsJuzList.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsJuzList.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsJuzList.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJuzList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJuzList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJuzList = new TableInfo("JuzList", _columnsJuzList, _foreignKeysJuzList, _indicesJuzList);
        final TableInfo _existingJuzList = TableInfo.read(_db, "JuzList");
        if (!_infoJuzList.equals(_existingJuzList)) {
          throw new IllegalStateException("Migration didn't properly handle JuzList(com.fenrovio.Models.JuzList).\n"
                  + " Expected:\n" + _infoJuzList + "\n"
                  + " Found:\n" + _existingJuzList);
        }
        // Capacity 23 for VerseDetail's 23 columns. The order of entries in the map does not
        // matter, because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsVerseDetail = new HashMap<String, TableInfo.Column>(23);
        _columnsVerseDetail.put("ayat_id", new TableInfo.Column("ayat_id", "TEXT", true, 1));
        _columnsVerseDetail.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
        _columnsVerseDetail.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsVerseDetail.put("ayat_no", new TableInfo.Column("ayat_no", "TEXT", false, 0));
        _columnsVerseDetail.put("meaning_arabic", new TableInfo.Column("meaning_arabic", "TEXT", false, 0));
        _columnsVerseDetail.put("meaning_malayalam", new TableInfo.Column("meaning_malayalam", "TEXT", false, 0));
        _columnsVerseDetail.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsVerseDetail.put("meaning_malayalam_new", new TableInfo.Column("meaning_malayalam_new", "TEXT", false, 0));
        _columnsVerseDetail.put("meaning_arabic_new", new TableInfo.Column("meaning_arabic_new", "TEXT", false, 0));
        _columnsVerseDetail.put("audio_title", new TableInfo.Column("audio_title", "TEXT", false, 0));
        _columnsVerseDetail.put("audio_category_tajweed", new TableInfo.Column("audio_category_tajweed", "TEXT", false, 0));
        _columnsVerseDetail.put("audio_category_tafsir", new TableInfo.Column("audio_category_tafsir", "TEXT", false, 0));
        _columnsVerseDetail.put("detailed_definition", new TableInfo.Column("detailed_definition", "TEXT", false, 0));
        _columnsVerseDetail.put("isFavourites", new TableInfo.Column("isFavourites", "INTEGER", false, 0));
        _columnsVerseDetail.put("isBookMarked", new TableInfo.Column("isBookMarked", "INTEGER", false, 0));
        _columnsVerseDetail.put("isNoted", new TableInfo.Column("isNoted", "INTEGER", false, 0));
        _columnsVerseDetail.put("isWordmeaning", new TableInfo.Column("isWordmeaning", "INTEGER", false, 0));
        _columnsVerseDetail.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsVerseDetail.put("wordMeaningLists", new TableInfo.Column("wordMeaningLists", "TEXT", false, 0));
        _columnsVerseDetail.put("word_meaning", new TableInfo.Column("word_meaning", "TEXT", false, 0));
        _columnsVerseDetail.put("chapter_no", new TableInfo.Column("chapter_no", "TEXT", false, 0));
        _columnsVerseDetail.put("verse_no", new TableInfo.Column("verse_no", "TEXT", false, 0));
        _columnsVerseDetail.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerseDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerseDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerseDetail = new TableInfo("VerseDetail", _columnsVerseDetail, _foreignKeysVerseDetail, _indicesVerseDetail);
        final TableInfo _existingVerseDetail = TableInfo.read(_db, "VerseDetail");
        if (!_infoVerseDetail.equals(_existingVerseDetail)) {
          throw new IllegalStateException("Migration didn't properly handle VerseDetail(com.fenrovio.Models.VerseDetail).\n"
                  + " Expected:\n" + _infoVerseDetail + "\n"
                  + " Found:\n" + _existingVerseDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsJuzDetailNew = new HashMap<String, TableInfo.Column>(7);
        _columnsJuzDetailNew.put("juzid", new TableInfo.Column("juzid", "INTEGER", true, 1));
        _columnsJuzDetailNew.put("juzno", new TableInfo.Column("juzno", "TEXT", false, 0));
        _columnsJuzDetailNew.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsJuzDetailNew.put("verse", new TableInfo.Column("verse", "TEXT", false, 0));
        _columnsJuzDetailNew.put("isWordmeaning", new TableInfo.Column("isWordmeaning", "INTEGER", false, 0));
        _columnsJuzDetailNew.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsJuzDetailNew.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJuzDetailNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJuzDetailNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJuzDetailNew = new TableInfo("JuzDetailNew", _columnsJuzDetailNew, _foreignKeysJuzDetailNew, _indicesJuzDetailNew);
        final TableInfo _existingJuzDetailNew = TableInfo.read(_db, "JuzDetailNew");
        if (!_infoJuzDetailNew.equals(_existingJuzDetailNew)) {
          throw new IllegalStateException("Migration didn't properly handle JuzDetailNew(com.fenrovio.Models.JuzDetailNew).\n"
                  + " Expected:\n" + _infoJuzDetailNew + "\n"
                  + " Found:\n" + _existingJuzDetailNew);
        }
        final HashMap<String, TableInfo.Column> _columnsVerseExplanation = new HashMap<String, TableInfo.Column>(9);
        _columnsVerseExplanation.put("explanation_id", new TableInfo.Column("explanation_id", "INTEGER", true, 1));
        _columnsVerseExplanation.put("chapter_no", new TableInfo.Column("chapter_no", "TEXT", false, 0));
        _columnsVerseExplanation.put("verse_no", new TableInfo.Column("verse_no", "TEXT", false, 0));
        _columnsVerseExplanation.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsVerseExplanation.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsVerseExplanation.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsVerseExplanation.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0));
        _columnsVerseExplanation.put("verse_from", new TableInfo.Column("verse_from", "TEXT", false, 0));
        _columnsVerseExplanation.put("verse_to", new TableInfo.Column("verse_to", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerseExplanation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerseExplanation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerseExplanation = new TableInfo("VerseExplanation", _columnsVerseExplanation, _foreignKeysVerseExplanation, _indicesVerseExplanation);
        final TableInfo _existingVerseExplanation = TableInfo.read(_db, "VerseExplanation");
        if (!_infoVerseExplanation.equals(_existingVerseExplanation)) {
          throw new IllegalStateException("Migration didn't properly handle VerseExplanation(com.fenrovio.Models.VerseExplanation).\n"
                  + " Expected:\n" + _infoVerseExplanation + "\n"
                  + " Found:\n" + _existingVerseExplanation);
        }
        final HashMap<String, TableInfo.Column> _columnsAmaniChapterList = new HashMap<String, TableInfo.Column>(7);
        _columnsAmaniChapterList.put("Chapter_id", new TableInfo.Column("Chapter_id", "TEXT", true, 1));
        _columnsAmaniChapterList.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsAmaniChapterList.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsAmaniChapterList.put("arabic_title", new TableInfo.Column("arabic_title", "TEXT", false, 0));
        _columnsAmaniChapterList.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsAmaniChapterList.put("ayat", new TableInfo.Column("ayat", "TEXT", false, 0));
        _columnsAmaniChapterList.put("isOptionsOn", new TableInfo.Column("isOptionsOn", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmaniChapterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmaniChapterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmaniChapterList = new TableInfo("AmaniChapterList", _columnsAmaniChapterList, _foreignKeysAmaniChapterList, _indicesAmaniChapterList);
        final TableInfo _existingAmaniChapterList = TableInfo.read(_db, "AmaniChapterList");
        if (!_infoAmaniChapterList.equals(_existingAmaniChapterList)) {
          throw new IllegalStateException("Migration didn't properly handle AmaniChapterList(com.fenrovio.Models.AmaniChapterList).\n"
                  + " Expected:\n" + _infoAmaniChapterList + "\n"
                  + " Found:\n" + _existingAmaniChapterList);
        }
        final HashMap<String, TableInfo.Column> _columnsAudioChapterList = new HashMap<String, TableInfo.Column>(7);
        _columnsAudioChapterList.put("Chapter_id", new TableInfo.Column("Chapter_id", "TEXT", true, 1));
        _columnsAudioChapterList.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsAudioChapterList.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsAudioChapterList.put("arabic_title", new TableInfo.Column("arabic_title", "TEXT", false, 0));
        _columnsAudioChapterList.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsAudioChapterList.put("ayat", new TableInfo.Column("ayat", "TEXT", false, 0));
        _columnsAudioChapterList.put("isOptionsOn", new TableInfo.Column("isOptionsOn", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioChapterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioChapterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioChapterList = new TableInfo("AudioChapterList", _columnsAudioChapterList, _foreignKeysAudioChapterList, _indicesAudioChapterList);
        final TableInfo _existingAudioChapterList = TableInfo.read(_db, "AudioChapterList");
        if (!_infoAudioChapterList.equals(_existingAudioChapterList)) {
          throw new IllegalStateException("Migration didn't properly handle AudioChapterList(com.fenrovio.Models.AudioChapterList).\n"
                  + " Expected:\n" + _infoAudioChapterList + "\n"
                  + " Found:\n" + _existingAudioChapterList);
        }
        // For Verse, ayat_id sits in the middle of both the CREATE statement and this map, not
        // first; only its key position of 1 marks it as the primary key, and all 24 other columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsVerse = new HashMap<String, TableInfo.Column>(25);
        _columnsVerse.put("ayat_no", new TableInfo.Column("ayat_no", "TEXT", false, 0));
        _columnsVerse.put("meaning_arabic", new TableInfo.Column("meaning_arabic", "TEXT", false, 0));
        _columnsVerse.put("meaning_malayalam", new TableInfo.Column("meaning_malayalam", "TEXT", false, 0));
        _columnsVerse.put("surah_no", new TableInfo.Column("surah_no", "TEXT", false, 0));
        _columnsVerse.put("detailed_definition", new TableInfo.Column("detailed_definition", "TEXT", false, 0));
        _columnsVerse.put("word_meaning", new TableInfo.Column("word_meaning", "TEXT", false, 0));
        _columnsVerse.put("ayat_no_arabic", new TableInfo.Column("ayat_no_arabic", "TEXT", false, 0));
        _columnsVerse.put("audio_title", new TableInfo.Column("audio_title", "TEXT", false, 0));
        _columnsVerse.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsVerse.put("meaning_malayalam_new", new TableInfo.Column("meaning_malayalam_new", "TEXT", false, 0));
        _columnsVerse.put("ayat_id", new TableInfo.Column("ayat_id", "TEXT", true, 1));
        _columnsVerse.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
        _columnsVerse.put("juzzNo", new TableInfo.Column("juzzNo", "TEXT", false, 0));
        _columnsVerse.put("meaning_arabic_new", new TableInfo.Column("meaning_arabic_new", "TEXT", false, 0));
        _columnsVerse.put("audio_category_tajweed", new TableInfo.Column("audio_category_tajweed", "TEXT", false, 0));
        _columnsVerse.put("audio_category_tafsir", new TableInfo.Column("audio_category_tafsir", "TEXT", false, 0));
        _columnsVerse.put("isFavourites", new TableInfo.Column("isFavourites", "INTEGER", false, 0));
        _columnsVerse.put("isBookMarked", new TableInfo.Column("isBookMarked", "INTEGER", false, 0));
        _columnsVerse.put("isNoted", new TableInfo.Column("isNoted", "INTEGER", false, 0));
        _columnsVerse.put("isWordmeaning", new TableInfo.Column("isWordmeaning", "INTEGER", false, 0));
        _columnsVerse.put("chapter_name_meaning", new TableInfo.Column("chapter_name_meaning", "TEXT", false, 0));
        _columnsVerse.put("wordMeaningLists", new TableInfo.Column("wordMeaningLists", "TEXT", false, 0));
        _columnsVerse.put("chapter_no", new TableInfo.Column("chapter_no", "TEXT", false, 0));
        _columnsVerse.put("verse_no", new TableInfo.Column("verse_no", "TEXT", false, 0));
        _columnsVerse.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerse = new TableInfo("Verse", _columnsVerse, _foreignKeysVerse, _indicesVerse);
        final TableInfo _existingVerse = TableInfo.read(_db, "Verse");
        if (!_infoVerse.equals(_existingVerse)) {
          throw new IllegalStateException("Migration didn't properly handle Verse(com.fenrovio.Models.Verse).\n"
                  + " Expected:\n" + _infoVerse + "\n"
                  + " Found:\n" + _existingVerse);
        }
        final HashMap<String, TableInfo.Column> _columnsQAFavorite = new HashMap<String, TableInfo.Column>(7);
        _columnsQAFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQAFavorite.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0));
        _columnsQAFavorite.put("sub_category_id", new TableInfo.Column("sub_category_id", "TEXT", false, 0));
        _columnsQAFavorite.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsQAFavorite.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsQAFavorite.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsQAFavorite.put("sub_category", new TableInfo.Column("sub_category", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQAFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQAFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQAFavorite = new TableInfo("QAFavorite", _columnsQAFavorite, _foreignKeysQAFavorite, _indicesQAFavorite);
        final TableInfo _existingQAFavorite = TableInfo.read(_db, "QAFavorite");
        if (!_infoQAFavorite.equals(_existingQAFavorite)) {
          throw new IllegalStateException("Migration didn't properly handle QAFavorite(com.fenrovio.Models.QAFavorite).\n"
                  + " Expected:\n" + _infoQAFavorite + "\n"
                  + " Found:\n" + _existingQAFavorite);
        }
        // hour, minute and isRepeating are nullable INTEGER columns with no CHECK constraint, so
        // the schema puts no range on them; any bounds come from the code that writes them.
        final HashMap<String, TableInfo.Column> _columnsDuaRemainder = new HashMap<String, TableInfo.Column>(6);
        _columnsDuaRemainder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDuaRemainder.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDuaRemainder.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsDuaRemainder.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0));
        _columnsDuaRemainder.put("minute", new TableInfo.Column("minute", "INTEGER", false, 0));
        _columnsDuaRemainder.put("isRepeating", new TableInfo.Column("isRepeating", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaRemainder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaRemainder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaRemainder = new TableInfo("DuaRemainder", _columnsDuaRemainder, _foreignKeysDuaRemainder, _indicesDuaRemainder);
        final TableInfo _existingDuaRemainder = TableInfo.read(_db, "DuaRemainder");
        if (!_infoDuaRemainder.equals(_existingDuaRemainder)) {
          // This model's package differs from the other entities, as the message shows; only the
          // table name DuaRemainder takes part in the check.
          throw new IllegalStateException("Migration didn't properly handle DuaRemainder(com.fenrovio.Views.Fragments.dua.models.DuaRemainder).\n"
                  + " Expected:\n" + _infoDuaRemainder + "\n"
                  + " Found:\n" + _existingDuaRemainder);
        }
        final HashMap<String, TableInfo.Column> _columnsDuaFavorites = new HashMap<String, TableInfo.Column>(10);
        _columnsDuaFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // dua_id is NOT NULL but has key position 0: it is a required plain column, while id
        // remains the sole, autoincremented key.
        _columnsDuaFavorites.put("dua_id", new TableInfo.Column("dua_id", "INTEGER", true, 0));
        _columnsDuaFavorites.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDuaFavorites.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDuaFavorites.put("arabic_content", new TableInfo.Column("arabic_content", "TEXT", false, 0));
        _columnsDuaFavorites.put("transliteration", new TableInfo.Column("transliteration", "TEXT", false, 0));
        _columnsDuaFavorites.put("translation", new TableInfo.Column("translation", "TEXT", false, 0));
        _columnsDuaFavorites.put("benefit_and_virtue", new TableInfo.Column("benefit_and_virtue", "TEXT", false, 0));
        _columnsDuaFavorites.put("reference", new TableInfo.Column("reference", "TEXT", false, 0));
        _columnsDuaFavorites.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuaFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuaFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuaFavorites = new TableInfo("DuaFavorites", _columnsDuaFavorites, _foreignKeysDuaFavorites, _indicesDuaFavorites);
        final TableInfo _existingDuaFavorites = TableInfo.read(_db, "DuaFavorites");
        if (!_infoDuaFavorites.equals(_existingDuaFavorites)) {
          // The message names the class DuaFavorite for the table DuaFavorites; the names differ,
          // which matters only when reading the error.
          throw new IllegalStateException("Migration didn't properly handle DuaFavorites(com.fenrovio.Views.Fragments.dua.models.DuaFavorite).\n"
                  + " Expected:\n" + _infoDuaFavorites + "\n"
                  + " Found:\n" + _existingDuaFavorites);
        }
      }
    }, "5964f5044a866e4792f068d4622fbcd4", "bf93e8c14b052326d9ca983429dad38f");
    // The helper gets the file name from the Room configuration and the RoomOpenHelper callback,
    // so the create, upgrade and open events for that file all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation; this method only returns
    // its helper and opens nothing yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes can be observed, using the exact table names from
   * createAllTables. A table left out here still answers queries, but writes to it would not
   * notify observers registered through the tracker.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ChapterList","ChapterExplanation","AudioCategoryReciterList","Favorites","Reciter","Notes","Bookmark","JuzList","VerseDetail","JuzDetailNew","VerseExplanation","AmaniChapterList","AudioChapterList","Verse","QAFavorite","DuaRemainder","DuaFavorites");
  }

  /**
   * Deletes every row from all seventeen tables but keeps their schema and room_master_table.
   * assertNotMainThread throws when this is called on the main thread, because the deletes, the
   * checkpoint and VACUUM may block for a long time.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The getWritableDatabase call above opens the file if needed; all the deletes then share one
    // transaction, so a failure midway rolls everything back instead of leaving some tables
    // emptied and others not.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChapterList`");
      _db.execSQL("DELETE FROM `ChapterExplanation`");
      _db.execSQL("DELETE FROM `AudioCategoryReciterList`");
      _db.execSQL("DELETE FROM `Favorites`");
      _db.execSQL("DELETE FROM `Reciter`");
      _db.execSQL("DELETE FROM `Notes`");
      _db.execSQL("DELETE FROM `Bookmark`");
      _db.execSQL("DELETE FROM `JuzList`");
      _db.execSQL("DELETE FROM `VerseDetail`");
      _db.execSQL("DELETE FROM `JuzDetailNew`");
      _db.execSQL("DELETE FROM `VerseExplanation`");
      _db.execSQL("DELETE FROM `AmaniChapterList`");
      _db.execSQL("DELETE FROM `AudioChapterList`");
      _db.execSQL("DELETE FROM `Verse`");
      _db.execSQL("DELETE FROM `QAFavorite`");
      _db.execSQL("DELETE FROM `DuaRemainder`");
      _db.execSQL("DELETE FROM `DuaFavorites`");
      // Marked successful only after the last DELETE; if any statement throws before this line,
      // endTransaction in the finally block rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, committing or rolling back, before either cleanup step
      // below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from within another transaction; the
      // file is then not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: once the DAO exists, the unlocked read of the volatile field returns
   * it without locking; the second null check under the lock stops two threads that both saw null
   * from building two instances.
   */
  @Override
  public AmaniChapterListDao amaniChapterlistDao() {
    if (_amaniChapterListDao != null) {
      return _amaniChapterListDao;
    } else {
      // Every getter locks the same database object, so first-time creation of different DAOs is
      // serialised, while later calls never reach this block.
      synchronized(this) {
        if(_amaniChapterListDao == null) {
          // The DAO receives this database, so its queries and transactions run on the helper
          // built in createOpenHelper and are reported to the tracker from
          // createInvalidationTracker.
          _amaniChapterListDao = new AmaniChapterListDao_Impl(this);
        }
        return _amaniChapterListDao;
      }
    }
  }

  /**
   * Same lazy pattern: the first call stores one ChapterListDao_Impl, and every later call on this
   * database instance returns that same object.
   */
  @Override
  public ChapterListDao chapterlistDao() {
    if (_chapterListDao != null) {
      return _chapterListDao;
    } else {
      synchronized(this) {
        if(_chapterListDao == null) {
          _chapterListDao = new ChapterListDao_Impl(this);
        }
        return _chapterListDao;
      }
    }
  }

  @Override
  public JuzListDao juzlistDao() {
    if (_juzListDao != null) {
      return _juzListDao;
    } else {
      synchronized(this) {
        if(_juzListDao == null) {
          _juzListDao = new JuzListDao_Impl(this);
        }
        return _juzListDao;
      }
    }
  }

  @Override
  public VerseDetailListDao verseDetailListDao() {
    if (_verseDetailListDao != null) {
      return _verseDetailListDao;
    } else {
      synchronized(this) {
        if(_verseDetailListDao == null) {
          _verseDetailListDao = new VerseDetailListDao_Impl(this);
        }
        return _verseDetailListDao;
      }
    }
  }

  @Override
  public JuzDetailListDao juzDetailListDao() {
    if (_juzDetailListDao != null) {
      return _juzDetailListDao;
    } else {
      synchronized(this) {
        if(_juzDetailListDao == null) {
          _juzDetailListDao = new JuzDetailListDao_Impl(this);
        }
        return _juzDetailListDao;
      }
    }
  }

  /**
   * The method name ReciterListDao equals its return type's name; it is the signature declared in
   * AppDatabase and has to stay spelled this way to remain an override.
   */
  @Override
  public ReciterListDao ReciterListDao() {
    if (_reciterListDao != null) {
      return _reciterListDao;
    } else {
      synchronized(this) {
        if(_reciterListDao == null) {
          _reciterListDao = new ReciterListDao_Impl(this);
        }
        return _reciterListDao;
      }
    }
  }

  @Override
  public ReciterAudioListDao ReciterAudioListDao() {
    if (_reciterAudioListDao != null) {
      return _reciterAudioListDao;
    } else {
      synchronized(this) {
        if(_reciterAudioListDao == null) {
          _reciterAudioListDao = new ReciterAudioListDao_Impl(this);
        }
        return _reciterAudioListDao;
      }
    }
  }

  /**
   * As with the reciter getters, FavouritesDao is both the method name and the type name; callers
   * reach the DAO through this capitalised method.
   */
  @Override
  public FavouritesDao FavouritesDao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDao_Impl(this);
        }
        return _favouritesDao;
      }
    }
  }

  @Override
  public AudioChapterListDao audioChapterListDao() {
    if (_audioChapterListDao != null) {
      return _audioChapterListDao;
    } else {
      synchronized(this) {
        if(_audioChapterListDao == null) {
          _audioChapterListDao = new AudioChapterListDao_Impl(this);
        }
        return _audioChapterListDao;
      }
    }
  }

  @Override
  public VerseListDao verseListDao() {
    if (_verseListDao != null) {
      return _verseListDao;
    } else {
      synchronized(this) {
        if(_verseListDao == null) {
          _verseListDao = new VerseListDao_Impl(this);
        }
        return _verseListDao;
      }
    }
  }

  @Override
  public ChapterExplanationDao chapterExplanationDao() {
    if (_chapterExplanationDao != null) {
      return _chapterExplanationDao;
    } else {
      synchronized(this) {
        if(_chapterExplanationDao == null) {
          _chapterExplanationDao = new ChapterExplanationDao_Impl(this);
        }
        return _chapterExplanationDao;
      }
    }
  }

  @Override
  public BookMarkDao bookMarkDao() {
    if (_bookMarkDao != null) {
      return _bookMarkDao;
    } else {
      synchronized(this) {
        if(_bookMarkDao == null) {
          _bookMarkDao = new BookMarkDao_Impl(this);
        }
        return _bookMarkDao;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  /**
   * AyathExplanationDao is a separate DAO type from VerseExplanationDao below, each with its own
   * cached field and instance.
   */
  @Override
  public AyathExplanationDao AyathExplanationDao() {
    if (_ayathExplanationDao != null) {
      return _ayathExplanationDao;
    } else {
      synchronized(this) {
        if(_ayathExplanationDao == null) {
          _ayathExplanationDao = new AyathExplanationDao_Impl(this);
        }
        return _ayathExplanationDao;
      }
    }
  }

  @Override
  public VerseExplanationDao verseExplanationDao() {
    if (_verseExplanationDao != null) {
      return _verseExplanationDao;
    } else {
      synchronized(this) {
        if(_verseExplanationDao == null) {
          _verseExplanationDao = new VerseExplanationDao_Impl(this);
        }
        return _verseExplanationDao;
      }
    }
  }

  /**
   * QAFavouritesDao spells Favourites differently from the QAFavoritesDao type it returns; callers
   * must use the method's spelling.
   */
  @Override
  public QAFavoritesDao QAFavouritesDao() {
    if (_qAFavoritesDao != null) {
      return _qAFavoritesDao;
    } else {
      synchronized(this) {
        if(_qAFavoritesDao == null) {
          _qAFavoritesDao = new QAFavoritesDao_Impl(this);
        }
        return _qAFavoritesDao;
      }
    }
  }

  /**
   * The method is named DuaRemainderDao but returns a DuaRemaindersDao; the names differ by one
   * letter, and the method name is the one callers use.
   */
  @Override
  public DuaRemaindersDao DuaRemainderDao() {
    if (_duaRemaindersDao != null) {
      return _duaRemaindersDao;
    } else {
      synchronized(this) {
        if(_duaRemaindersDao == null) {
          _duaRemaindersDao = new DuaRemaindersDao_Impl(this);
        }
        return _duaRemaindersDao;
      }
    }
  }

  /**
   * Last of the lazy getters: DuaFavoriteDao returns the single DuaFavoritesDao_Impl for this
   * database, created on the first call.
   */
  @Override
  public DuaFavoritesDao DuaFavoriteDao() {
    if (_duaFavoritesDao != null) {
      return _duaFavoritesDao;
    } else {
      synchronized(this) {
        if(_duaFavoritesDao == null) {
          _duaFavoritesDao = new DuaFavoritesDao_Impl(this);
        }
        return _duaFavoritesDao;
      }
    }
  }
}

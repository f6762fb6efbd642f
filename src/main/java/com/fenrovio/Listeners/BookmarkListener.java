/*
 * Callbacks from a bookmark and notes view: opening the detail page, showing, passing or sharing
 * note data, and deleting or editing a note identified by bookmark_id together with its inner
 * position.
 */
package com.fenrovio.Listeners;

public interface BookmarkListener {
  void popupDetailPage();
  void passDetailsForNotes(String title, String url,String noteChapter);
  void showNotes(String title, String url,String noteChapter);
  void callVerseDetails(String title,String url,String noteChapter,String verseKey,String verseByVerseTranslation);
  void passVerseDetails(String title,String url,String noteChapter,String verseKey,String verseByVerseTranslation);
  void deleteNote(int bookmark_id,int positionInner);
  void editNote(int bookmark_id,int positionInner,String stringtext,String noteChapter,String noteKey,String verseByVerseTranslation);
  void shareString(String title, String url,String noteChapter);
}

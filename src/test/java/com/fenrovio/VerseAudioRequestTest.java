package com.fenrovio;

import static org.junit.Assert.assertEquals;

import com.fenrovio.Controllers.GeneralQuestionAndAnswerViewController;
import com.fenrovio.Listeners.AudioListner;
import com.fenrovio.Models.Audio;
import com.fenrovio.Models.SpinnerchapterlistModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A verse range's audio, asked through the controller as a screen asks: the server filters its rows by the request. */
@RunWith(RobolectricTestRunner.class)
public class VerseAudioRequestTest {

    @Test
    public void verseRangeAudioReachesTheListener() throws Exception {
        TestApi.startServer();
        Object[] answer = new Object[2];
        GeneralQuestionAndAnswerViewController controller = new GeneralQuestionAndAnswerViewController(
                RuntimeEnvironment.getApplication(), null, new AudioListner() {
                    @Override
                    public void progress() {
                    }

                    @Override
                    public void fetchingaudiofailure() {
                    }

                    @Override
                    public void dataaudipassing(List<Audio> audioList, String addressType) {
                        answer[0] = audioList;
                        answer[1] = addressType;
                    }

                    @Override
                    public void fetchaudio(String reciter, String audiolist, String position, String addressType, String type, String tilatwathName) {
                    }

                    @Override
                    public void fetchjuzaudio(String juzzzz, List<SpinnerchapterlistModel> spinnerchapterlist, String type, String tilatwathName, String reciterId, String juzAdapterAtAudioStop) {
                    }
                }, null);
        controller.AudioServiceCall("Verse", "Mishary Rashid Alafasy", "1", "2", "7");
        TestApi.await(() -> answer[0] != null);
        List<Audio> audio = (List<Audio>) answer[0];
        assertEquals(3, audio.size());
        assertEquals("2", audio.get(0).getAyat_no());
        assertEquals("2", answer[1]);
    }
}

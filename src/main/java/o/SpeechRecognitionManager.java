/*
 * Drives the Android speech recognizer for a React Native bridge and reports one stitched
 * transcript per session. init creates the recognizer, startListening starts a free-form session
 * with partial results, and stopListening or destroy end it; every call on the recognizer instance
 * is posted to the main-thread handler. Each non-blank partial replaces a pending string, which a
 * blank partial, a stop or the final result appends to a space-joined buffer. Final results send
 * that buffer to the callback and reset it; recognizer errors are mapped to messages and forwarded
 * with their codes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;

public final class SpeechRecognitionManager implements RecognitionListener {

    public interface Callback {
        void onSpeechResults(String transcript);
        void onError(int errorCode, String errorMessage);
    }

    private final ReactApplicationContext reactContext;
    private final Callback callback;

    /**
     * Recognizer work is posted here because SpeechRecognizer must be used from the main thread.
     */
    private final Handler mainHandler;

    private SpeechRecognizer speechRecognizer;
    /**
     * Volatile because it is written inside main-thread posts and read directly on the caller's
     * thread in stopListening.
     */
    private volatile boolean isListening = false;

    /**
     * pendingText holds the latest partial of the current segment; stitchedBuffer holds completed
     * segments joined by single spaces.
     */
    private String pendingText = "";
    private final StringBuilder stitchedBuffer = new StringBuilder();

    public SpeechRecognitionManager(ReactApplicationContext context, Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.reactContext = context;
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final boolean isAvailable() {
        return SpeechRecognizer.isRecognitionAvailable((Context) reactContext);
    }

    public final void init() {
        // Creation is posted, so speechRecognizer stays null until the main thread runs this; a
        // startListening call made before then reports error 1001.
        this.mainHandler.post(() -> {
            if (SpeechRecognizer.isRecognitionAvailable((Context) reactContext)) {
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer((Context) reactContext);
                if (speechRecognizer != null) {
                    speechRecognizer.setRecognitionListener(SpeechRecognitionManager.this);
                }
            } else {
                callback.onError(1001, "Speech Recognition not available");
            }
        });
    }

    public final void startListening(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Checked on the caller's thread before posting, so a missing recognizer is reported at
        // once with code 1001.
        if (speechRecognizer == null) {
            callback.onError(1001, "Speech Recognition not available");
            return;
        }

        mainHandler.post(() -> {
            // Re-read inside the post because destroy may have cleared the field in between.
            SpeechRecognizer recognizer = speechRecognizer;
            if (recognizer != null) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
                intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                // Asks for 15000 ms, that is 15 seconds, of silence before input counts as
                // complete, and at least 15 seconds of input.
                intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 15000);
                intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 15000);

                recognizer.startListening(intent);
                // Set only after the session starts on the main thread; until then stopListening
                // still treats the recognizer as idle and reports 1003.
                isListening = true;
            }
        });
    }

    /**
     * Flushes pendingText before stopping so the last partial is kept in the buffer that onResults
     * reports.
     */
    public final void stopListening() {
        if (!isListening) {
            callback.onError(1003, "Speech recognition cannot be stoopped without starting");
            return;
        }
        mainHandler.post(() -> {
            flushPendingText();
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
        });
        // Cleared at once, before the posted stop runs, so a second immediate stopListening
        // reports error 1003.
        isListening = false;
    }

    public final void destroy() {
        mainHandler.post(() -> {
            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            speechRecognizer = null;
        });
        isListening = false;
    }

    @Override
    public void onError(int error) {
        String errorMsg;
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO: errorMsg = "Audio recording error."; break;
            case SpeechRecognizer.ERROR_NETWORK: errorMsg = "Network error occurred."; break;
            case SpeechRecognizer.ERROR_NO_MATCH: errorMsg = "No match found for speech input."; break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: errorMsg = "Speech recognizer is busy."; break;
            case SpeechRecognizer.ERROR_SERVER: errorMsg = "Server error occurred."; break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: errorMsg = "No speech input detected."; break;
            default: errorMsg = "Unknown error occurred."; break;
        }
        // Any recognizer error ends the session, so later stopListening calls report 1003 until
        // listening restarts.
        isListening = false;
        callback.onError(error, errorMsg);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> data = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (data == null) {
            data = new ArrayList<>();
        }
        isListening = false;
        // Flushing first keeps a partial that no blank partial followed; e.g. buffer "hello world"
        // and pending "again" give "hello world again".
        flushPendingText();
        // The reported transcript is built from the stitched partial results.
        callback.onSpeechResults(stitchedBuffer.toString());
        pendingText = "";
        StringsKt.clear(stitchedBuffer);
    }

    @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> data = partialResults != null ? partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
                if (data == null) {
                    data = new ArrayList<>();
                }

                // A non-blank first hypothesis replaces pendingText rather than appending, so
                // growing partials like "hel" then "hello" keep only "hello".
                if (data.size() > 0) {
                    String text = data.get(0);
                    Intrinsics.checkNotNullExpressionValue(text, "data[0]");
                    if (!StringsKt.isBlank((CharSequence) text)) {
                        String textData = data.get(0);
                        Intrinsics.checkNotNullExpressionValue(textData, "data[0]");
                        pendingText = textData;
                        return;
                    }
                }
                // An empty list or blank hypothesis marks a segment break and commits the pending
                // text.
                flushPendingText();
            }

    // Moves the last non-blank partial result into the stitched buffer.
    private final void flushPendingText() {
        // Blank pending text is ignored, so repeated flushes add nothing and never leave a stray
        // space.
        if (!StringsKt.isBlank((CharSequence) pendingText)) {
            if (stitchedBuffer.length() > 0) {
                stitchedBuffer.append(" ");
            }
            stitchedBuffer.append(pendingText);
            pendingText = "";
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {}

    @Override
    public void onBeginningOfSpeech() {}

    @Override
    public void onRmsChanged(float rmsdB) {}

    @Override
    public void onBufferReceived(byte[] buffer) {}

    @Override
    public void onEndOfSpeech() {}

    @Override
    public void onEvent(int eventType, Bundle params) {}
}

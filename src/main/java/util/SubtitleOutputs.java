package util;

import java.util.ArrayList;
import java.util.List;

import audio.ValueTriple;
import media.CueConsumer;
import subtitles.OutputOptions;
import webvtt.CueInfo;

public final class SubtitleOutputs {

    /**
     * Hands on the cues of a parsed subtitle (first: the cues, third: their sorted start and end
     * times) as groups: between two event times, the cues shown then. Output starts at the
     * options' start time; with outputAllCues the groups before it follow.
     */
    public static void output(ValueTriple subtitle, OutputOptions options, CueConsumer output) {
        List cues = (List) subtitle.first;
        long[] times = (long[]) subtitle.third;
        long startTime = options.startTime;
        int first = 0;
        while (startTime != -9223372036854775807L && first < times.length && times[first] < startTime) {
            first++;
        }
        // The group that is showing at the start time is cut to begin there.
        if (first > 0 && first < times.length) {
            emit(cues, startTime, times[first], output);
        }
        for (int i = first; i + 1 < times.length; i++) {
            emit(cues, times[i], times[i + 1], output);
        }
        if (options.outputAllCues) {
            for (int i = 0; i < first && i + 1 < times.length; i++) {
                emit(cues, times[i], Math.min(times[i + 1], startTime), output);
            }
        }
    }

    private static void emit(List cues, long start, long end, CueConsumer output) {
        ArrayList shown = new ArrayList();
        for (Object item : cues) {
            CueInfo cue = (CueInfo) item;
            if (cue.startTime <= start && start < cue.endTime) {
                shown.add(cue);
            }
        }
        if (!shown.isEmpty() && end > start) {
            output.accept(shown, start, end - start);
        }
    }
}

/*
 * Turns an ANR thread-dump stream into a pair made of an app-level report object and an array of
 * per-thread reports. Lines are read lazily, filtered through IS_BLANK and mapped to ThreadBlock
 * objects. Each block is then counted as terminated, skipped because of the thread limit, or
 * serialized with its stack trace. The first main thread also becomes the app report, which
 * carries the error name, the root cause, a stack and the top-frame location. anrDirectory gives
 * the bg_anr folder under a given directory.
 */
package app.anr2;

import kotlin.jvm.functions.Function1;
import Jj.FilteringSequence;
import Jj.Sequence;
import Jj.TransformingSequence;
import Jj.l_2;
import Jj.m_2;
import Jj.n_2;
import app.di.ServiceLocator;
import kotlin.Pair;
import parsing.LineMapper;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnrReportBuilder {

    public static Pair buildAnrReport(
                                      InputStream logStream,
                                      String rootCause
    ) throws JSONException {
        // Both limits use the same getOrDefault on the upload queue limits and differ only in the
        // default passed: 200 threads and 100 frames per thread.
        int threadsThreshold = (int) ServiceLocator.getUploadQueue().limits.getOrDefault(200);
        int perThreadStackFrameThreshold = (int) ServiceLocator.getUploadQueue().limits.getOrDefault(100);

        JSONArray threadsArray = new JSONArray();
        JSONObject appReport = new JSONObject();
        LineMapper lineMapper = new LineMapper(18);

        TransformingSequence threadBlocks = l_2.map(
                new FilteringSequence(
                        l_2.g(new m_2(new LogLineFlow(logStream, lineMapper, null))),
                        false,
                        IsBlankFunction.IS_BLANK),
                ThreadBlockFactory.FACTORY);

        boolean hasAppeared = false;
        int threadsCnt = 0;
        int terminatedCnt = 0;

        // Walks the source sequence and applies the transformer to each element by hand, so each
        // element becomes a ThreadBlock.
        for (Iterator threadObjects = ((Sequence) threadBlocks.sequence).iterator(); threadObjects.hasNext();) {
            Object threadObject = threadObjects.next();
            ThreadBlock threadBlock = (ThreadBlock) ((Function1) threadBlocks.transformer).invoke(threadObject);
            threadsCnt++;

            // Only the first main-thread block counts as main; any later block that also reports
            // main is handled like an ordinary thread.
            boolean isMainThread = threadBlock.isMainThread() && !hasAppeared;
            Matcher attrs = (Matcher) threadBlock.attrsMatcher.getValue();
            boolean isTerminated;

            // A thread state that can't be read counts as not terminated
            try {
                // Group 4 of the attribute matcher holds the thread state; if the matcher has no
                // match, group throws IllegalStateException, which the catch below turns into not
                // terminated.
                String threadState = attrs.group(4);
                if (threadState != null) {
                    isTerminated = threadState.equalsIgnoreCase(Thread.State.TERMINATED.name());
                } else {
                    isTerminated = false;
                }
            } catch (Throwable th) {
                isTerminated = false;
            }

            // Terminated threads are counted but not serialized; a terminated main thread still
            // goes on to be added.
            if (isTerminated && !isMainThread) {
                terminatedCnt++;
                continue;
            }

            if (!isMainThread) {
                int maxThreadsCnt = threadsThreshold;
                if (!hasAppeared) {
                    maxThreadsCnt -= 1; // Keep a slot for the main thread until it has been added
                }

                // With a threshold of 200, non-main threads stop being added at 199 entries until
                // main appears, which keeps one slot; after that the cap is 200, and main itself
                // skips this check.
                if (threadsArray.length() >= maxThreadsCnt) {
                    continue;
                }
            }

            JSONObject threadReport = new JSONObject();
            JSONObject threadJson = threadBlock.toJson();
            // The pair's first value is the stack text limited by perThreadStackFrameThreshold,
            // and its second value is stored as droppedFrames.
            Pair result3 = ThreadBlock.buildStackTrace(threadBlock,
                    perThreadStackFrameThreshold, null, 2);
            String rawStack = (String) result3.first;
            int droppedFrames = ((Number) result3.second).intValue();
            boolean isMain = threadBlock.isMainThread();
            boolean isMainValue = false;
            if (isMain && !hasAppeared) {
                isMainValue = true;
            }
            threadJson.put("isMain", isMainValue);
            threadJson.put("isCrashing", false);
            threadJson.put("stackTrace", rawStack);
            threadJson.put("droppedFrames", droppedFrames);
            threadReport.put("thread", threadJson);
            threadsArray.put(threadReport);

            if (isMainThread) {
                JSONObject mainAppReport = new JSONObject();
                JSONObject threadJsonForApp = threadBlock.toJson();
                mainAppReport.put("thread", threadJsonForApp);
                JSONObject errorObj = new JSONObject();
                errorObj.put("name", "ANRError: Application Not Responding for at least 5000 ms.");
                errorObj.put("exception", rootCause);
                // Unlike the per-thread call above, this passes a limit of 0 and the root cause,
                // and the text becomes the error's stackTrace.
                Pair firstStack = ThreadBlock.buildStackTrace(threadBlock, 0, rootCause, 1);
                String throwable = (String) firstStack.first;
                errorObj.put("stackTrace", throwable);
                Iterator frames = n_2.e(new StackTraceParser(threadBlock, null));
                // Only the first parsed frame is used, and its second value is taken as the source
                // location.
                Pair first = (Pair) (!frames.hasNext() ? null : frames.next());
                String location = null;

                if (first != null) {
                    String loc = (String) first.second;
                    if (loc != null) {
                        // A location that already has a colon, such as "Foo.java:42", is kept as
                        // it is; "Native Method" becomes "Native Method:-2", and anything else,
                        // such as "Unknown Source", becomes "Unknown Source:-1".
                        Pattern pattern = Pattern.compile("(.*):(.*)");
                        boolean matches = pattern.matcher(loc).matches();
                        if (matches) {
                            location = loc;
                        } else {
                            String lineNumber = loc.equalsIgnoreCase("Native Method") ? "-2" : "-1";
                            location = loc + ":" + lineNumber;
                        }
                    }
                }

                if (location != null) {
                    errorObj.put("location", location);
                }

                mainAppReport.put("error", errorObj);
                // The app report is replaced only here, so with no main thread it stays an empty
                // object that holds just the two counters below.
                appReport = mainAppReport;
                hasAppeared = true;
            }
        }

        // For example, 250 blocks read, 10 terminated and 200 serialized give 40 dropped threads.
        appReport.put("droppedThreads", threadsCnt - terminatedCnt - threadsArray.length());
        appReport.put("terminatedThreads", terminatedCnt);


        Pair result = new Pair(appReport, threadsArray);
        return result;
    }

    /**
     * Returns the directory where background ANR data is stored.
     */
    public static File anrDirectory(File athDirectory) {
        // For example, /data/x gives /data/x/bg_anr on a system whose separator is "/"; a relative
        // input is first made absolute.
        return new File(athDirectory.getAbsolutePath() + File.separator + "bg_anr");
    }
}

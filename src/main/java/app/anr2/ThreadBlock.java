/*
 * Wraps one thread's section of a thread dump text and reads structured data from it. toJson pulls
 * the name, id, priority, state and group with regular expressions. isMainThread checks the thread
 * name through a lazily built matcher. buildStackTrace streams frames from a StackTraceParser into
 * one string, stops at a frame limit and reports how many frames went past it. The block text is
 * stored once and never changed.
 */
package app.anr2;

import app.anr.StoreLocatorLambda;

import app.lambda2.BranchingSuspendLambda;

import base.Pair2;
import app.result.ResultUnwrapper;

import callbacks.FlowCallback;
import callbacks.FrameLimitPredicate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import instabug.util.SafeLazy;

import org.json.JSONObject;

import sequences.ComposedFlow;
import sequences.ComposedFlowIterator;
import sequences.FlowPair;
import sequences.FlowUtils;
import sequences.GeneratorFlow;

import text.ReplaceKt;

import util.LazyFactory;
import app.util.ResultHelper;

public final class ThreadBlock {


    public final String threadBlock;


    /**
     * Matcher built on first use by StoreLocatorLambda(7, this); isMainThread reads its group 1.
     */
    public final SafeLazy attrsMatcher;

    public ThreadBlock(String threadBlock) {
        Intrinsics.checkNotNullParameter(threadBlock, "threadBlock");
        this.threadBlock = threadBlock;
        this.attrsMatcher = LazyFactory.lazy(new StoreLocatorLambda(7, this));
    }

    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();
        // Group 1 is the quoted name, matched greedily up to the last quote on the first line;
        // group 2 is prio, group 3 is tid and group 4 is the first bare word after them. Example:
        // "main" prio=5 tid=1 Blocked gives name main, priority 5, id 1 and state Blocked.
        Pattern attrsPattern = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*", 0);
        Intrinsics.checkNotNullExpressionValue(attrsPattern, "compile(this, flags)");
        Matcher attrsMatcher = attrsPattern.matcher(threadBlock);
        // The find() result is not checked. On no match, group() throws IllegalStateException,
        // which the catch absorbs. Because all four reads share one try, a throw also skips the
        // reads after it.
        attrsMatcher.find();

        try {
            String threadName = attrsMatcher.group(1);
            if (threadName != null) {
                json.put("threadName", threadName);
            }

            String threadIdText = attrsMatcher.group(3);
            if (threadIdText != null) {
                // A null parse result leaves the key out.
                Long tid = ReplaceKt.parseLong(threadIdText);
                if (tid != null) {
                    json.put("threadId", tid.longValue());
                }
            }

            String priorityText = attrsMatcher.group(2);
            if (priorityText != null) {
                Integer priority = ReplaceKt.parseInt(priorityText);
                if (priority != null) {
                    json.put("threadPriority", priority.intValue());
                }
            }

            String threadState = attrsMatcher.group(4);
            if (threadState != null) {
                json.put("threadState", threadState);
            }
        } catch (Throwable e) {
            ResultHelper.failure(e);
        }

        // Separate lookup for the group="..." part. When it is absent, group(1) throws and
        // threadGroup is not written at all.
        Pattern groupPattern = Pattern.compile("group=\"(.*)\"", 0);
        Intrinsics.checkNotNullExpressionValue(groupPattern, "compile(this, flags)");
        Matcher groupMatcher = groupPattern.matcher(threadBlock);
        groupMatcher.find();

        try {
            String groupName = groupMatcher.group(1);
            JSONObject groupJson;
            if (groupName != null) {
                groupJson = new JSONObject();
                groupJson.put("name", groupName);
            } else {
                groupJson = null;
            }
            json.put("threadGroup", groupJson);
        } catch (Throwable e) {
            ResultHelper.failure(e);
        }

        return json;
    }

    /**
     * Returns true only when group 1 of the lazy matcher equals "main" ignoring case. A missing
     * name or any exception, such as reading a group from a failed match, gives false.
     */
    public final boolean isMainThread() {
        Object value = attrsMatcher.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-attrsMatcher>(...)");
        final Matcher matcher = (Matcher) value;
        Object result;
        try {
            String name = matcher.group(1);
            result = name != null ? name.equalsIgnoreCase("main") : false;
        } catch (Throwable e) {
            result = ResultHelper.failure(e);
        }
        return (Boolean) (ResultUnwrapper.exceptionOrNull(result) != null ? Boolean.FALSE : result);
    }

    /**
     * Bit 1 of defaultsMask resets maxFrames to Integer.MAX_VALUE and bit 2 drops the header, so
     * callers can ask for either default. Returns the joined frame text and the number of counted
     * frames beyond maxFrames.
     */
    public static Pair2 buildStackTrace(ThreadBlock threadBlock, int maxFrames, String header, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            maxFrames = Integer.MAX_VALUE;
        }

        if ((defaultsMask & 2) != 0) {
            header = null;
        }

        // Shared by the BranchingSuspendLambda counting stage and FrameLimitPredicate; its final
        // value is compared with maxFrames below.
        final IntRef skippedTime = new IntRef();
        final StringBuilder stacktraceBuilder = new StringBuilder();
        if (header != null) {
            stacktraceBuilder.append(header);
            stacktraceBuilder.append('\n');
        }

        GeneratorFlow frames = new GeneratorFlow(
                new StackTraceParser(
                        threadBlock,
                        null
                )
        );

        FlowCallback counter =
                new FlowCallback(
                        1,
                        new BranchingSuspendLambda(
                                18,
                                skippedTime
                        )
                );

        FlowPair countedFrames = FlowUtils.mapFlow(frames, counter);
        ComposedFlow limitedFrames = new ComposedFlow(countedFrames, true,
                new FrameLimitPredicate(skippedTime, maxFrames, 3));

        ComposedFlowIterator iterator = new ComposedFlowIterator(limitedFrames);
        while (iterator.hasNext()) {
            // Frame strings are appended as they come, with no separator added here.
            stacktraceBuilder.append((String) ((Pair2) iterator.next()).first);
        }

        // Example: a count of 25 with maxFrames 20 gives 5 remaining; a count of 12 gives -8,
        // which is clamped to 0. With the Integer.MAX_VALUE default, the difference is not
        // positive for any non-negative count.
        int skippedFrames = skippedTime.element - maxFrames;

        int remainingFrames = skippedFrames > 0 ? skippedFrames : 0;

        String stacktrace = stacktraceBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stacktrace, "stacktraceBuilder.toString()");
        return new Pair2(stacktrace, Integer.valueOf(remainingFrames));
    }
}

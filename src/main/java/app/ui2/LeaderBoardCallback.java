/*
 * Serves one of three roles, each reading mDialogInterface as a different type. As a list builder,
 * ensureCapacity grows the array and build freezes a copy. As an animation listener, it shows a
 * bar on start and applies count as its final visibility unless the animation was cancelled. As
 * the callback for one leaderboard page, it updates the fragment's adapter, flags, header, offset
 * and button. count and mBatchClosed mean something different in each role.
 */
package app.ui2;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RowBinding;

import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.LeaderBoard;
import com.torlarel.app.model.LeaderBoardData;
import com.torlarel.app.model.LeaderBoardItem;

import androidx.core.view.ViewPropertyAnimatorListener;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;

/**
 * Shared helper: depending on how it is built, mDialogInterface holds an array (growable list), an
 * ActionBarContextView (visibility animation listener), or the LeaderBoardFragment whose page it
 * answers, and the methods cast it accordingly.
 */
public final class LeaderBoardCallback implements Callback, ViewPropertyAnimatorListener {
    /**
     * Holds the number of stored elements in the list role, the visibility applied at animation
     * end, and the amount added to leagueId after each page.
     */
    public int count;
    /**
     * In the list role, set by build so the next write copies the array first. In the animation
     * role, set on cancel to skip the final visibility. In the page role, it allows the scroll to
     * the user's row.
     */
    public boolean mBatchClosed;
    public Object mDialogInterface;

    /**
     * Starts the list role with room for four elements.
     */
    public LeaderBoardCallback() {
        this.mDialogInterface = new Object[4];
        this.count = 0;
    }

    @Override
    public void onAnimationEnd(View view) {
        // A cancelled animation leaves the view visible, because onAnimationStart has already
        // shown it.
        if (this.mBatchClosed) {
            return;
        }

        ActionBarContextView contextView = (ActionBarContextView) this.mDialogInterface;
        // Here count holds a View visibility constant, for example View.GONE (8).
        contextView.setVisibility(this.count);
    }

    @Override
    public void onAnimationCancel(View view) {
        this.mBatchClosed = true;
    }

    @Override
    public void onAnimationStart(View view) {
        ((ActionBarContextView) this.mDialogInterface).setVisibility(View.VISIBLE);
        // Clears any cancel left from an earlier run, so this run's end applies the visibility.
        this.mBatchClosed = false;
    }

    public void add(Object obj) {
        // getClass throws NullPointerException on null, so a null element is rejected before any
        // state changes.
        obj.getClass();
        ensureCapacity(this.count + 1);
        Object[] objArr = (Object[]) mDialogInterface;
        int i = this.count;
        this.count = i + 1;
        objArr[i] = obj;
    }

    /**
     * Grows by half plus one: a length of 4 needing 5 gives 4 + 2 + 1 = 7. If that is still short,
     * it uses twice the highest power of two below the need: a length of 4 needing 20 gives
     * highestOneBit(19) = 16, so 32. A negative size caused by int overflow is clamped to
     * Integer.MAX_VALUE.
     */
    public void ensureCapacity(int i) {
        Object[] objArr = (Object[]) this.mDialogInterface;
        int length = objArr.length;
        if (length < i) {
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                int highestOneBit = Integer.highestOneBit(i - 1);
                i2 = highestOneBit + highestOneBit;
            }
            this.mDialogInterface = Arrays.copyOf(objArr, i2 < 0 ? Integer.MAX_VALUE : i2);
            this.mBatchClosed = false;
            return;
        }
        // When no growth is needed but build has already run, the array is cloned before the next
        // write, so that write never touches the array build copied from.
        if (this.mBatchClosed) {
            this.mDialogInterface = (Object[]) objArr.clone();
            this.mBatchClosed = false;
        }
    }

    /**
     * Marks the builder as built, then returns an unmodifiable copy of the first count elements,
     * or the empty list when count is 0. The builder stays usable for further adds.
     */
    public List build() {
        this.mBatchClosed = true;
        Object[] objArr = (Object[]) this.mDialogInterface;
        int i = this.count;

        if (i != 0) {
            return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(objArr, i)));
        }

        return Collections.emptyList();
    }

    @Override
    public void onFailure(final Call call, final Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");

        // data load error
        final LeaderBoardFragment couponCountdownTimer = (LeaderBoardFragment) mDialogInterface;
        // Clearing loading lets the scroll listener ask for this page again; the progress dialog,
        // if shown, is dismissed.
        couponCountdownTimer.loading = false;
        final Dialog dialog = couponCountdownTimer.progressDialog;

        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onResponse(Call call, Response networkResponse) {
        Intrinsics.checkNotNullParameter(call, "call");

        final LeaderBoardFragment couponCountdownTimer = (LeaderBoardFragment) mDialogInterface;
        final LeaderBoardAdapter leaderBoardAdapter = couponCountdownTimer.lAdapter;
        if (leaderBoardAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
            throw null;
        }
        // Before any new rows are added, this clears hasMore and removes the last entry when it is
        // non-null, notifying the removal. That last slot is where a previous full page appended
        // its placeholder.
        if (leaderBoardAdapter.items.size() > 0) {
            LeaderBoardAdapter leaderBoardAdapter2 = couponCountdownTimer.lAdapter;
            if (leaderBoardAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                throw null;
            }
            leaderBoardAdapter2.hasMore = false;
            ArrayList arrayList = leaderBoardAdapter2.items;
            int lastIndex = arrayList.size() - 1;
            if (leaderBoardAdapter2.items.get(lastIndex) != null) {
                arrayList.remove(lastIndex);
                leaderBoardAdapter2.notifyItemRangeRemoved(lastIndex, 1);
            }
        }
        // loading is cleared on every response, whatever its status, so a failed HTTP status does
        // not block later requests.
        couponCountdownTimer.loading = false;
        // The isAdded check keeps binding and the adapter untouched once the fragment is detached;
        // only the dialog is still cancelled then.
        if (networkResponse.isSuccessful() && couponCountdownTimer.isAdded()) {
            LeaderBoardData responseBody = (LeaderBoardData) networkResponse.body();
            List<LeaderBoardItem> leaderboard = responseBody != null && responseBody.getData() != null ? responseBody.getData().getLeaderboard() : null;
            RowBinding binding = couponCountdownTimer.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LeaderBoard data = responseBody != null ? responseBody.getData() : null;
            ((TextView) binding.thumbView).setText(data != null ? data.getHeader() : null);
            // Integer.parseInt turns a text rank such as "12" into 12, and throws
            // NumberFormatException if the text is not a plain integer.
            Integer user_position = (responseBody == null || responseBody.getData() == null || responseBody.getData().getUser_position() == null) ? null : Integer.parseInt(responseBody.getData().getUser_position());
            LeaderBoardAdapter leaderBoardAdapter3 = couponCountdownTimer.lAdapter;
            if (leaderBoardAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                throw null;
            }
            if (user_position != null) {
                leaderBoardAdapter3.userPosition = user_position.intValue();
            }
            if (leaderboard != null) {
                // A leagueId of 0 marks the first page, which clears the list, replaces it and
                // refreshes everything. Later pages are appended and only the inserted range is
                // announced: 20 rows after 20 existing ones announce positions 20 to 39.
                if (couponCountdownTimer.leagueId == 0) {
                    LeaderBoardAdapter leaderBoardAdapter4 = couponCountdownTimer.lAdapter;
                    if (leaderBoardAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                        throw null;
                    }
                    leaderBoardAdapter4.items.clear();
                    ArrayList arrayList2 = leaderBoardAdapter4.items;
                    int size = arrayList2.size();
                    arrayList2.addAll(leaderboard);
                    int size2 = leaderboard.size();
                    leaderBoardAdapter4.notifyItemRangeInserted(size, size2);
                    leaderBoardAdapter4.notifyDataSetChanged();
                } else {
                    LeaderBoardAdapter leaderBoardAdapter5 = couponCountdownTimer.lAdapter;
                    if (leaderBoardAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                        throw null;
                    }
                    ArrayList arrayList3 = leaderBoardAdapter5.items;
                    int size3 = arrayList3.size();
                    arrayList3.addAll(leaderboard);
                    int size4 = leaderboard.size();
                    leaderBoardAdapter5.notifyItemRangeInserted(size3, size4);
                }
                // A page of at least pageSize rows appends a placeholder with null fields and sets
                // hasMore. With pageSize 20, a 20-row page gives 21 entries, with the loading row
                // at index 20. A shorter page sets loaded, which stops the scroll listener from
                // asking again.
                if (leaderboard.size() >= couponCountdownTimer.pageSize) {
                    LeaderBoardAdapter leaderBoardAdapter6 = couponCountdownTimer.lAdapter;
                    if (leaderBoardAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                        throw null;
                    }
                    leaderBoardAdapter6.hasMore = true;
                    ArrayList arrayList4 = leaderBoardAdapter6.items;
                    arrayList4.add(new LeaderBoardItem(null, null, null));
                    int size5 = arrayList4.size() - 1;
                    leaderBoardAdapter6.notifyItemRangeInserted(size5, 1);
                } else {
                    couponCountdownTimer.loaded = true;
                }
                // The rank is 1-based, so rank 5 scrolls to index 4.
                if (this.mBatchClosed && user_position != null) {
                    RowBinding binding2 = couponCountdownTimer.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int intValue = user_position.intValue() - 1;
                    ((RecyclerView) binding2.labelView).scrollToPosition(intValue);
                }
            }
            // Runs after every successful attached response, even one without a leaderboard list,
            // so only the first such response sees offset 0.
            couponCountdownTimer.leagueId += this.count;
            RowBinding binding3 = couponCountdownTimer.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) binding3.secondaryView).setOnClickListener(new SwitchClickListener(couponCountdownTimer, 17, user_position));
        }
        // Reached on every path, including unsuccessful and detached responses.
        Dialog dialog = couponCountdownTimer.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Leaves every field at its default (null, 0, false), so mDialogInterface must be set before
     * any method casts it.
     */
    public LeaderBoardCallback(int i) {}
}

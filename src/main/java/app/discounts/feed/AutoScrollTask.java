/*
 * Scrolls a list back and forth on a timer. Each run moves the index one step, smooth-scrolls the
 * holder's list to it and reposts itself on the same Handler after 1200 ms.
 */
package app.discounts.feed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.discounts.ui.CarouselAdapter;

public final class AutoScrollTask implements Runnable {
    public final CarouselAdapter adapter;
    public final CarouselViewHolder holder;
    public boolean forward;
    public final Handler handler;
    public int position;

    public AutoScrollTask(CarouselAdapter carouselAdapter, CarouselViewHolder carouselViewHolder, Handler handler2) {
        this.adapter = carouselAdapter;
        this.holder = carouselViewHolder;
        this.handler = handler2;
        this.forward = true;
    }

    // Moves the carousel one item at a time, turning around at the first and last item.
    public void run() {
        // An empty adapter fails this test, so the task stops without scrolling or posting itself
        // again.
        if (this.position < this.adapter.getItemCount()) {
            if (this.position == this.adapter.getItemCount() - 1) {
                this.forward = false;
            } else if (this.position == 0) {
                this.forward = true;
            }
            // Example with 3 items, starting at 0: the index goes 0→1→2→1→0→1. The direction flips
            // each time the index reaches 2 or 0.
            this.position = this.forward ? this.position + 1 : this.position - 1;
            ((RecyclerView) this.holder.binding.subtitleView).smoothScrollToPosition(this.position);
            // The task schedules itself again, so it repeats every 1200 ms for as long as the
            // check above passes.
            this.handler.postDelayed(this, 1200);
        }
    }
}

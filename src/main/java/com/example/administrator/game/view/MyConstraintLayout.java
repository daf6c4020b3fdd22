/*
 * Linear layout manager for key-driven focus that limits how often focus may move and can hold
 * focus at the list's edges. onInterceptFocusSearch lets one move through every 500 ms. It then
 * uses the isLeft/isRight/isUp/isDown flags and the stored orientation to keep focus on the
 * current view at the first or last item, or across the list's cross axis; otherwise it defers to
 * the normal search. smoothScrollToPosition swaps in CenterSmoothScroller so the target item ends
 * up centred in the list.
 */
package com.example.administrator.game.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyConstraintLayout extends LinearLayoutManager {
    /**
     * Starts at 1, the value of RecyclerView.VERTICAL, which matches the vertical default that the
     * constructors without an orientation pass to super; the edge checks below rely on it matching
     * the orientation actually given to super.
     */
    private int orientation=1;
    /**
     * Each flag turns on the edge hold for its direction; left and right start on, up and down
     * start off.
     */
    private boolean isLeft=true;
    private boolean isRight=true;
    private boolean isUp=false;
    private boolean isDown=false;

    private long mLastKeyDownTime = 0;  //连续按下同一按键时的按键按下时间

    public MyConstraintLayout(Context context) {
        super(context);
    }

    public MyConstraintLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.orientation=orientation;

    }

    public MyConstraintLayout(Context context, int orientation, boolean reverseLayout, boolean isLeft, boolean isRight) {
        super(context, orientation, reverseLayout);
        this.isLeft=isLeft;
        this.isRight=isRight;
        this.orientation=orientation;

    }

    public MyConstraintLayout(Context context, boolean isLeft, boolean isRight) {
        super(context);
        this.isLeft=isLeft;
        this.isRight=isRight;
    }

    public MyConstraintLayout(Context context, boolean isLeft, boolean isRight, boolean isDown) {
        super(context);
        this.isLeft=isLeft;
        this.isRight=isRight;
        this.isDown=isDown;
    }


    public MyConstraintLayout(Context context, int orientation, boolean reverseLayout, boolean isLeft, boolean isRight, boolean isUp, boolean isDown) {
        super(context, orientation, reverseLayout);
        this.isLeft=isLeft;
        this.isRight=isRight;
        this.isUp=isUp;
        this.isDown=isDown;
        this.orientation=orientation;

    }

    public MyConstraintLayout(Context context, int orientation, boolean reverseLayout, boolean isLeft, boolean isRight, boolean isDown) {
        super(context, orientation, reverseLayout);
        this.isLeft=isLeft;
        this.isRight=isRight;
        this.isDown=isDown;
        this.orientation=orientation;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        long nowTime = System.currentTimeMillis();

        // Returning focused consumes the search, so focus stays put. The stored time only changes
        // on moves that pass: presses at 0, 300 and 600 ms pass, are held (300 < 500) and pass
        // (600 - 0 ≥ 500).
        if((nowTime - mLastKeyDownTime) < 500 ){
            return focused;
        }

        mLastKeyDownTime = nowTime;
        int position=0;
        // With no focused child all edge checks are skipped and the normal search runs.
        if(getFocusedChild()!=null) {
            position = this.getPosition(getFocusedChild());
            int itemCount = this.getItemCount();

            int findLastVisibleItemPosition=findLastVisibleItemPosition();
            switch (direction) {
                case View.FOCUS_LEFT:
                    if (isLeft) {
                        // In a vertical list a left move always stays on the current item, so
                        // focus cannot leave sideways; in a horizontal one it is held only at
                        // position 0.
                        if (orientation == RecyclerView.VERTICAL){
                            return focused;
                        }
                        if (position == 0) {
                            return focused;
                        }
                    }
                    break;
                case View.FOCUS_RIGHT:
                    if (isRight) {
                        if (orientation == RecyclerView.VERTICAL)
                            return focused;
                        if (position == (itemCount - 1)) {
                            return focused;
                        }
                    }
                    break;
                case View.FOCUS_UP:
                    if (isUp) {
                        // Mirror of the left case on the other axis: a horizontal list never lets
                        // focus move up, and a vertical one holds it at the first item.
                        if (orientation != RecyclerView.VERTICAL || position == 0){
                            return focused;
                        }
                    }
                    break;
                case View.FOCUS_DOWN:
                    if (isDown) {
                        if (orientation != RecyclerView.VERTICAL || position == itemCount - 1) {
                            return focused;
                        }

                    }
                    break;
            }
            // A focused child whose position is past the current item count keeps focus rather
            // than searching.
            if (position > this.getItemCount() - 1) {
                return focused;
            }
            // If the focused item lies beyond the last visible one, it is jumped into view before
            // the normal search picks the next view.
            if (position>findLastVisibleItemPosition){
                scrollToPosition(position);
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The State argument is not used; the scroller needs only the target position.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that puts the view's centre on the box centre: box 0..1000 and
            // view 800..1000 give 500 - 900 = -400, moving the view 400 px back. snapPreference is
            // ignored.
            return (boxStart + (boxEnd - boxStart) / 2)-(viewStart + (viewEnd - viewStart) / 2);
        }
    }

}

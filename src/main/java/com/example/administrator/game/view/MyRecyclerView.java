/*
 * RecyclerView that draws the focused child last so it sits on top of its neighbours, and can
 * scroll the list as focus moves. onDraw records the focused child's adapter position before the
 * children are drawn. getChildDrawingOrder then reads it, may start a smooth scroll ahead of the
 * focus, and returns the reordered index. setS turns scrolling on, setToPosition sets the
 * look-ahead and setCallBack registers the lost listener.
 */
package com.example.administrator.game.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {

    private boolean isS=false;
    private int mSelectedPosition=0;
    private int toPosition =1;
    private int po =0;
    public MyRecyclerView(Context context) {
        super(context);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private Activity acitivty;
    private View view;
    private void init() {
        // Without this the framework never asks getChildDrawingOrder, so the focused child would
        // not be raised.
        setChildrenDrawingOrderEnabled(true);
    }
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
          // Called once per child on every draw. After the first call in a pass, po equals this
          // snapshot, so later calls skip the forward and back scrolls; position 0 still requests
          // a scroll to 0 on each call.
          int  mSelectedPosition=this.mSelectedPosition;
        // When enabled, the list scrolls toPosition items ahead of focus in the direction it
        // moved, clamped at 0 going back; -1 fires the lost callback once, as po records the last
        // position.
        if(isS){
            if(mSelectedPosition==-1){
                if(callBack!=null&&po!=-1)
                    callBack.lose();
                }else if(mSelectedPosition==0){
                    smoothScrollToPosition(0);
            }else if (mSelectedPosition>po){
                int  position= mSelectedPosition +toPosition;
                smoothScrollToPosition(position);
            }else if(mSelectedPosition<po){
                int  position =0;
                if((mSelectedPosition- toPosition)>=0){
                    position = mSelectedPosition- toPosition;
                }
                smoothScrollToPosition(position);
            }
            po = mSelectedPosition;
        }
        // Swaps the focused child with the last draw slot: with 5 children and index 2 focused,
        // the order is 0, 1, 4, 3, 2.
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0) {
            return i;
        } else {
            if (i == childCount - 1) {
                if (focused <= i) {
                    return focused;
                }
                return i;
            }
            if (i ==  focused) {
                return childCount - 1;
            }
            return i;
        }
    }

    /**
     * Returns the last focused adapter position recorded by onDraw, not po.
     */
    public int getPo(){
        return mSelectedPosition;
    }

    @Override
    public void onDraw(Canvas c) {
        // Runs before the children are drawn, so the drawing-order pass sees this frame's focus.
        mSelectedPosition = getChildAdapterPosition(getFocusedChild());
        super.onDraw(c);
    }

    //丢失焦点的回调
    private MyRecyclerView.SelectionLostListener callBack ;
    public interface SelectionLostListener{
        void lose();
    }

    public void setCallBack(MyRecyclerView.SelectionLostListener callBack){
        this.callBack=callBack;
    }

    public void setS(boolean isS){
        this.isS=isS;
    }

    public void setToPosition(int toPosition){
        this.toPosition=toPosition;
    }
}

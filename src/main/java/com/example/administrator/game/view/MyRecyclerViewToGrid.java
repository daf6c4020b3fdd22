/*
 * Grid version of the focus-raising RecyclerView: it also draws the focused child last, but
 * scrolls by rows. The focused adapter position stored by onDraw is divided by cont to get a row.
 * When isS is on, each drawing-order call scrolls to that row's start and remembers the focused
 * view; when focus is lost, it asks that remembered view to take focus again. setCont must set a
 * nonzero value before the first draw, since the division runs on every call whose position is not
 * -1.
 */
package com.example.administrator.game.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerViewToGrid extends RecyclerView {
    private boolean isS=false;
    private int mSelectedPosition=0;
    private int   cont=0;
    private int toPosition =1;
    private int po =0;
    public MyRecyclerViewToGrid(Context context) {
        super(context);
        init();
    }

    public MyRecyclerViewToGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerViewToGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private Activity acitivty;
    private View view;
    private void init() {
        setChildrenDrawingOrderEnabled(true);
    }
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {

        int       mSelectedPosition;
       if(this.mSelectedPosition==-1)
           mSelectedPosition=this.mSelectedPosition;
       else
           mSelectedPosition=this.mSelectedPosition/cont;
        if(isS){
            if(mSelectedPosition==-1){
                // Focus is restored only if the previous row was not 0; here po holds a row, not
                // an adapter position.
                if(view!=null&&po!=0)
                    view.requestFocus();
            }else  {
                // Row times 4 gives the target: with cont 4, adapter position 9 is row 2 and
                // scrolls to item 8, and row 0 scrolls to 0.
                int  position= mSelectedPosition ==0?0: mSelectedPosition *4;
                    smoothScrollToPosition(position);

            }
            po = mSelectedPosition;
            // The view is captured only while something is focused, so it keeps the last focused
            // child for the restore above.
            if(mSelectedPosition!=-1)
                view=getFocusedChild();
        }
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0) {
            return i;
        } else {
            // The child drawing-order swap uses the focused child's own index, not its row number.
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

    public int getPo(){
        return mSelectedPosition;
    }

    @Override
    public void onDraw(Canvas c) {
        // Stores the raw adapter position, which getChildDrawingOrder turns into a row; getPo
        // returns this unconverted value.
        mSelectedPosition = getChildAdapterPosition(getFocusedChild());
        super.onDraw(c);
    }
    public void setS(boolean isS){
        this.isS=isS;
    }

    public void setToPosition(int toPosition){
        this.toPosition=toPosition;
    }
    public void setCont(int cont){
        this.cont=cont;
    }
}

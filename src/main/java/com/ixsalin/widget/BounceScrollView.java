/*
 * A ScrollView that lets its first child be dragged past the top or bottom at half the finger's
 * speed and animates it back on release. onFinishInflate captures the child. Each touch goes to
 * commOnTouchEvent, which saves the child's bounds on the first edge move and shifts its layout.
 * ACTION_UP plays a 200 ms slide back and restores the bounds.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    private View contentView;
    /**
     * An empty rect means no drag is in progress, and isNeedAnimation relies on that.
     */
    private Rect originalRect = new Rect();
    private float lastY;
    private boolean moved = false;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 回弹动画
    public void animation() {
        // 开启移动动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        // 动画时间
        animation.setDuration(200);
        contentView.startAnimation(animation);
        // 设置回到正常的布局位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Clearing marks the gesture finished, so the next overscroll captures fresh bounds.
        originalRect.setEmpty();
    }

    public void commOnTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation()) {
                    animation();
                }
                moved = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // The delta is positive when the finger moves up and is halved below, so a
                // 40-pixel drag shifts the child 20 pixels.
                int deltaY = (int) (lastY - y);

                // 首次移动不产生位移
                if (!moved) {
                    // The first move of a gesture has only the last gesture's Y to compare
                    // against, so it shifts nothing.
                    deltaY = 0;
                }

                lastY = y;

                if (isNeedMove()) {
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }

                    // 移动布局
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2, contentView.getRight(),
                            contentView.getBottom() - deltaY / 2);
                }
                moved = true;
                break;
        }
    }

    // 是否需要开启动画
    public boolean isNeedAnimation() {
        return !originalRect.isEmpty();
    }

    // 是否需要移动布局 ：getMeasuredHeight :这是实际View的大小，对于Textview来说就是text
    // 的长度,getHeight:这个是指屏幕中显示的大小
    public boolean isNeedMove() {
        // Movement is allowed only at the exact top (scrollY 0) or the exact bottom, where scrollY
        // equals content height minus view height.
        int offset = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        // 0是顶部，后面那个是底部
        return scrollY == 0 || scrollY == offset;
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            // 监听touch
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

}

/*
 * A two-state slide switch drawn from bitmaps, keeping its own checked flag and thumb position
 * instead of CheckBox's. The thumb's centre moves between minPosition (checked, thumb at the left)
 * and maxPosition (unchecked, thumb at the right), and drawX is derived from it for drawing.
 * onTouchEvent treats a short, still press as a click and otherwise drags the thumb. animateTo
 * then starts a slide, stepAnimation advances it one frame per call, and reaching an end makes
 * postChecked schedule a SwitchCheckRunnable with the reached state. setChecked notifies
 * listeners, while setCheckedImmediately does not.
 */
package com.dalbenix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * 自定义切换按钮 CheckBox
 */
public class SwitchButton extends CheckBox {
    /**
     * Thumb-centre limits: maxPosition is the unchecked rest position and minPosition the checked
     * one. With a 100 px mask and a 40 px thumb they are 80 and 20.
     */
    float maxPosition;
    float minPosition;
    /**
     * Current thumb centre in pixels; drawX is its left edge (position minus half the thumb
     * width), which onDraw uses.
     */
    float position;
    float drawX;
    private Bitmap maskBitmap;
    private Bitmap thumbBitmap;
    private Bitmap frameBitmap;
    private Bitmap pressedBitmap;
    private Bitmap unpressedBitmap;
    private Bitmap currentThumb;
    /**
     * Thumb centre at the start of a drag, set on ACTION_DOWN to the rest position of the current
     * state.
     */
    private float downPosition;
    private float thumbWidth;
    private float maskWidth;
    private float maskHeight;
    private PorterDuffXfermode xfermode;
    private RectF bounds;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener extraCheckedListener;
    private View.OnClickListener clickListener;
    private Paint paint;
    /**
     * Layer opacity used by onDraw: 255 when enabled and 127 (255 / 2 in integer division) when
     * disabled.
     */
    private final int alphaMax = 255;
    private int alpha = 255;
    private boolean checked = false;
    /**
     * True while setChecked is calling listeners, so a listener that calls setChecked again
     * changes the state without a second round of notifications.
     */
    private boolean notifying;

    private ViewParent parent;
    /**
     * Slide speed in dp per second and vertical margin in dp; the constructor converts both to
     * pixels.
     */
    private final float speedDp = 350;
    private final float marginDp = 15;
    /**
     * Click thresholds: movement must stay under touchSlop pixels and the press must be shorter
     * than clickTimeout milliseconds.
     */
    private int touchSlop;
    private int clickTimeout;
    /**
     * Coordinates of the last ACTION_DOWN; moves and the click test measure distance from here.
     */
    private float lastTouchY;
    private float lastTouchX;
    private float margin;
    private SwitchClickRunnable clickRunnable;
    /**
     * State the drag is heading for; ACTION_UP passes its negation to animateTo.
     */
    private boolean targetChecked;
    private float animSpeed;
    /**
     * Animation state shared with stepAnimation. animPosition is the moving centre, and
     * animVelocity is in signed pixels per second, negative toward minPosition.
     */
    boolean animating;
    float animVelocity;
    float animPosition;


    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the setup is skipped, so the bitmaps stay null and onDraw returns
        // at once. onMeasure then reports 0 by 0, since all sizes are still zero.
        if (isInEditMode()) {
            return;
        }

        paint = new Paint();
        paint.setColor(Color.WHITE);

        Resources res = context.getResources();
        // A touch shorter than the pressed-state duration plus the tap timeout can count as a
        // click.
        clickTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        thumbBitmap = BitmapFactory.decodeResource(res, R.drawable.bottom);
        pressedBitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pressed);
        unpressedBitmap = BitmapFactory.decodeResource(res, R.drawable.btn_unpressed);
        frameBitmap = BitmapFactory.decodeResource(res, R.drawable.frame);
        maskBitmap = BitmapFactory.decodeResource(res, R.drawable.mask);
        currentThumb = pressedBitmap;

        // Sizes come from the pressed thumb and the mask, so the thumb travels within the mask's
        // width.
        thumbWidth = pressedBitmap.getWidth();
        maskWidth = maskBitmap.getWidth();
        maskHeight = maskBitmap.getHeight();
        maxPosition = maskWidth - thumbWidth / 2;
        minPosition = thumbWidth / 2;
        // checked is still false here, so the switch starts unchecked at maxPosition.
        position = checked ? minPosition : maxPosition;

        drawX = toDrawX(position);

        float density = getResources().getDisplayMetrics().density;
        // Both dp values are rounded to whole pixels; at density 2.0 this gives 700 px/s and 30
        // px.
        animSpeed = (int) (speedDp * density + 0.5f);
        margin = (int) (marginDp * density + 0.5f);

        // The layer covers the mask, shifted down by the top margin to match where onDraw places
        // the bitmaps.
        bounds = new RectF(0, margin, maskBitmap.getWidth(), maskBitmap
                .getHeight()
                + margin);
        // SRC_IN keeps drawn pixels only where the layer already has coverage, which onDraw uses
        // to clip the thumb image to the mask.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Converts a thumb centre to its left edge: centre 80 with a 40 px thumb gives 60.
     */
    private float toDrawX(float centre) {
        return centre - thumbWidth / 2;
    }

    // advances the slide animation by one 16 ms frame and stops it at either end
    static void stepAnimation(SwitchButton button) {
        // Each call moves by velocity × 16/1000 s. At 700 px/s that is 11.2 px, so a 60 px slide
        // takes 6 calls, the last one clamped to the end; minPosition means checked and
        // maxPosition means unchecked.
        button.animPosition += button.animVelocity * 16.0F / 1000.0F;
        if (button.animPosition <= button.minPosition) {
            button.animating = false;
            button.animPosition = button.minPosition;
            button.postChecked(true);
        } else if (button.animPosition >= button.maxPosition) {
            button.animating = false;
            button.animPosition = button.maxPosition;
            button.postChecked(false);
        }
        // position follows animPosition even mid-slide, so each redraw shows the thumb where the
        // animation is.
        button.position = button.animPosition;
        button.drawX = button.toDrawX(button.position);
        button.invalidate();
    }

    /**
     * The final state is applied 10 ms later by a SwitchCheckRunnable posted to this view's
     * message queue.
     */
    final void postChecked(boolean target) {
        postDelayed(new SwitchCheckRunnable(this, target), 10);
    }

    /**
     * true heads toward minPosition with a negative velocity. The slide starts from the current
     * position, so it continues from wherever a drag left the thumb.
     */
    private void animateTo(boolean target) {
        animating = true;
        animVelocity = target ? -animSpeed : animSpeed;
        animPosition = position;
        SwitchButtonPoster poster = new SwitchButtonPoster(this);
        poster.run();
    }

    /**
     * 设置状态
     *
     * @param checked 是否开启
     */
    public final void setCheckedImmediately(boolean checked) {
        // Unlike setChecked, no listener is called; the thumb jumps to the end without animation.
        if (this.checked != checked) {
            this.checked = checked;
            position = checked ? minPosition : maxPosition;
            drawX = toDrawX(position);
            invalidate();
        }
    }

    /**
     * 是否开启
     */
    @Override
    public boolean isChecked() {
        // Reads this class's own flag; the setChecked override here does not update CheckBox's
        // stored state.
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        // An off-screen layer lets the SRC_IN step blend only with the mask, and restore then
        // composites the whole layer at the current alpha.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);

        // Order matters. The mask must be in the layer before the SRC_IN draw, which keeps
        // thumbBitmap only where the mask has coverage, and the mode is cleared before the frame
        // and thumb are drawn normally.
        canvas.drawBitmap(maskBitmap, 0, margin, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(thumbBitmap, drawX, margin, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, 0, margin, paint);
        canvas.drawBitmap(currentThumb, drawX, margin, paint);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's size specs are ignored: width is the mask width, and height adds the margin
        // above and below, e.g. 40 + 2 × 30 = 100.
        setMeasuredDimension((int) maskWidth, (int) (maskHeight + 2 * margin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        // Distances are measured from the ACTION_DOWN point, because lastTouchX and lastTouchY are
        // set only on down.
        float dx = Math.abs(x - lastTouchX);
        float dy = Math.abs(y - lastTouchY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                parent = this.getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                lastTouchX = x;
                lastTouchY = y;

                currentThumb = pressedBitmap;
                downPosition = checked ? minPosition : maxPosition;
                // With no move, ACTION_UP keeps the current state.
                targetChecked = !checked;
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb follows the finger offset, clamped to the limits. With min 20 and max
                // 80, a start at 80 and a drag of -45 gives 35.
                position = downPosition + ev.getX() - lastTouchX;
                if (position >= maxPosition) {
                    position = maxPosition;
                }
                if (position <= minPosition) {
                    position = minPosition;
                }
                // True when the thumb is past the midpoint toward maxPosition. With 20 and 80 the
                // midpoint is 50, so a drag to 60 gives true, and ACTION_UP then slides to
                // unchecked.
                targetChecked = position > minPosition + (maxPosition - minPosition) / 2;
                drawX = toDrawX(position);
                break;
            case MotionEvent.ACTION_UP:
                currentThumb = unpressedBitmap;
                float eventTime = ev.getEventTime() - ev.getDownTime();
                // a short press that stays within the touch slop counts as a click
                if (dy < touchSlop && dx < touchSlop && eventTime < clickTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new SwitchClickRunnable(this);
                    }
                    // The click runnable is created once and reused; if posting it fails, the
                    // click runs at once.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    // Otherwise the drag is finished by sliding to the side opposite
                    // targetChecked.
                    animateTo(!targetChecked);
                }
                break;
        }
        // Redraws on every event; the return value marks the event consumed only while the view is
        // enabled.
        invalidate();
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Starts the slide to the opposite state; the checked flag changes later, when the
        // animation reaches an end.
        animateTo(!checked);

        // The click listener is kept in this class rather than handed to View, so it is called
        // here; super.performClick is not called.
        if (clickListener != null) {
            clickListener.onClick(this);
        }

        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged state returns early, so listeners see only real changes.
        if (this.checked != checked) {
            this.checked = checked;
            position = checked ? minPosition : maxPosition;
            drawX = toDrawX(position);
            invalidate();
            // guards against re-entrant notification from the listeners
            if (!notifying) {
                notifying = true;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                if (extraCheckedListener != null) {
                    extraCheckedListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The alpha is stored for onDraw, which applies it to the whole layer.
        alpha = enabled ? alphaMax : alphaMax / 2;
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(
            OnCheckedChangeListener onCheckedChangeListener) {
        // Stored here rather than in CheckBox, so only this class's setChecked notifies it;
        // setCheckedImmediately does not.
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so listeners are notified and the thumb jumps without a slide.
        setChecked(!checked);
    }
}

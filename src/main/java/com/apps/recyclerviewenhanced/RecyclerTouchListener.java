package com.apps.recyclerviewenhanced;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets each row of a RecyclerView be swiped to the left to show the action buttons lying under
 * its foreground. Only one row is open at a time, and a touch anywhere else closes it.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {
    private final int touchSlop;
    private boolean swipeable;
    private int foregroundId;
    private int backgroundId;

    // The closed row under the current gesture, its foreground and its background's width.
    private View touchedRow;
    private View touchedForeground;
    private int touchedBackgroundWidth;
    private float downX;
    private float downY;
    private boolean swiping;
    // The row whose background is showing, or null.
    private View openRow;
    // The down time of the gesture whose ACTION_DOWN the activity used to close the open row.
    private long closedDownTime = -1;

    /**
     * Registers with the activity when it implements {@link RecyclerTouchListenerHelper}, so
     * touches outside the list close the open row too.
     */
    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        if (activity instanceof RecyclerTouchListenerHelper)
            ((RecyclerTouchListenerHelper) activity).addOnActivityTouchListener(this);
        // A row scrolled away while open would be reused open, so close it when a drag starts.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    closeOpenRow();
            }
        });
    }

    /**
     * Turns swiping on. Each row must hold a foreground view with foregroundId laid over a
     * background view with backgroundId at the row's end. The buttons in the background take their
     * own clicks; no caller passes an options listener, so it is not used.
     */
    public RecyclerTouchListener setSwipeable(int foregroundId, int backgroundId, OnSwipeOptionsClickListener listener) {
        this.foregroundId = foregroundId;
        this.backgroundId = backgroundId;
        this.swipeable = true;
        return this;
    }

    /**
     * Closes the open row, if any, and then tells the listener.
     */
    public void closeVisibleBG(OnSwipeListener listener) {
        closeOpenRow();
        if (listener != null)
            listener.onSwipeOptionsClosed();
    }

    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || openRow == null)
            return;
        int[] location = new int[2];
        openRow.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        if (x < location[0] || x >= location[0] + openRow.getWidth()
                || y < location[1] || y >= location[1] + openRow.getHeight()) {
            closeOpenRow();
            // If this touch also reaches the list, it must be consumed there as well.
            closedDownTime = ev.getDownTime();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!swipeable)
            return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(rv, e);
            case MotionEvent.ACTION_MOVE:
                return onMove(rv, e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetGesture();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only a swipe or a consumed closing touch gets here; the latter is ignored.
        if (!swiping)
            return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            drag(e.getX());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drag(e.getX());
            // Past half the background the row opens, otherwise it springs back.
            if (touchedForeground.getTranslationX() < -touchedBackgroundWidth / 2f) {
                closeOpenRow();
                touchedForeground.setTranslationX(-touchedBackgroundWidth);
                openRow = touchedRow;
            } else {
                touchedForeground.setTranslationX(0);
            }
            resetGesture();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onDown(RecyclerView rv, MotionEvent e) {
        resetGesture();
        if (e.getDownTime() == closedDownTime)
            return true;
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        downX = e.getX();
        downY = e.getY();
        if (openRow != null) {
            // The open row's background shows at its end; taps there go to its buttons.
            if (row == openRow && e.getX() >= openRow.getX() + openRow.getWidth() - backgroundWidth(openRow))
                return false;
            closeOpenRow();
            return true;
        }
        if (row == null)
            return false;
        View foreground = row.findViewById(foregroundId);
        View background = row.findViewById(backgroundId);
        if (foreground == null || background == null)
            return false;
        // A clickable foreground keeps taps on it from reaching the buttons under it.
        foreground.setClickable(true);
        touchedRow = row;
        touchedForeground = foreground;
        touchedBackgroundWidth = background.getWidth();
        return false;
    }

    private boolean onMove(RecyclerView rv, MotionEvent e) {
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        if (touchedRow == null)
            return false;
        if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            ViewParent parent = rv.getParent();
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
            drag(e.getX());
            return true;
        }
        // A scroll or a swipe to the right is not ours.
        if (Math.abs(dy) > touchSlop || dx > touchSlop)
            touchedRow = null;
        return false;
    }

    /** Moves the touched foreground with the finger, between fully open and closed. */
    private void drag(float x) {
        float dx = Math.max(-touchedBackgroundWidth, Math.min(0, x - downX));
        touchedForeground.setTranslationX(dx);
    }

    private int backgroundWidth(View row) {
        View background = row.findViewById(backgroundId);
        return background == null ? 0 : background.getWidth();
    }

    private void closeOpenRow() {
        if (openRow == null)
            return;
        View foreground = openRow.findViewById(foregroundId);
        if (foreground != null)
            foreground.setTranslationX(0);
        openRow = null;
    }

    private void resetGesture() {
        touchedRow = null;
        touchedForeground = null;
        swiping = false;
    }

    /**
     * Implemented by an activity that hands every touch to its registered listeners.
     */
    public interface RecyclerTouchListenerHelper {
        void addOnActivityTouchListener(OnActivityTouchListener listener);
    }

    /**
     * The type of setSwipeable's options listener.
     */
    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewId, int position);
    }

    /**
     * Told when a row's background is shown or hidden.
     */
    public interface OnSwipeListener {
        void onSwipeOptionsOpened();

        void onSwipeOptionsClosed();
    }
}

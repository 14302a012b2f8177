/*
 * Moves a view by translation so it clears a display cutout and, from API 31, the rounded screen
 * corners. It also provides helpers for visibility checks, adding and removing views, layout
 * listeners and window-relative bounds. placeAboveCutout gets the view's bounds from getViewRect
 * and nudges a copy of them through adjustRectForCutout for each area it overlaps. It then applies
 * only the final offset. All members are static and keep no state between calls.
 */
package com.dalmeria.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import com.dalmeria.sdk.config.CutoutConfig;

import java.util.List;
import java.util.Objects;

import unnamed.RoundedCornerCompat;

public abstract class CutoutLayoutUtils {
    /**
     * Returns false when the view is null, no cutout can be found or the screen size is not
     * positive; otherwise it returns true, whether or not the view moved.
     */
    public static boolean placeAboveCutout(View v, DisplayCutout cutout, int alignment, CutoutConfig config) {
        if (v == null) return false;

        WindowInsets windowInsets = v.getRootWindowInsets();
        // A null cutout argument falls back to the one reported by the view's root window insets,
        // which are null while the view is detached.
        if ((cutout == null) && (windowInsets != null)) {
            cutout = windowInsets.getDisplayCutout();
        }

        if (cutout == null) return false;

        Point screenSize = DimenUtils.getScreenSize(v.getContext());

        Rect screenBounds = new Rect(0, 0, screenSize.x, screenSize.y);
        if (screenBounds.width() <= 0 || screenBounds.height() <= 0) return false;

        int leftInset = cutout.getSafeInsetLeft();
        int topInset = cutout.getSafeInsetTop();
        int rightInset = cutout.getSafeInsetRight();
        int bottomInset = cutout.getSafeInsetBottom();
        // The screen rect minus the safe insets; for example, a 1080 by 2400 screen with a top
        // inset of 100 gives (0, 100, 1080, 2400).
        Rect allowedZone = new Rect(leftInset, topInset, screenBounds.width() - rightInset, screenBounds.height() - bottomInset);

        // Both rects start equal; adjustments go to the copy so that the original is kept to
        // compute the shift at the end.
        Rect currentPosition = getViewRect(v);
        Rect adjustedPosition = new Rect(currentPosition);

        // A view already inside the zone skips cutout handling but still goes through the
        // rounded-corner check below.
        if (!allowedZone.contains(currentPosition)) {
            List<Rect> cutoutAreas = cutout.getBoundingRects();

            if (CollectionUtils.isEmpty(cutoutAreas)) {
                // Without bounding rects the view is pushed back inside the zone one axis at a
                // time; left wins over right, and top over bottom, when the view is larger than
                // the zone.
                if (adjustedPosition.left < allowedZone.left) {
                    adjustedPosition.offsetTo(allowedZone.left, adjustedPosition.top);
                } else if (adjustedPosition.right > allowedZone.right) {
                    adjustedPosition.offsetTo(allowedZone.right - adjustedPosition.width(), adjustedPosition.top);
                }
                // For example, a view with top 40 and height 50 under a top inset of 100 moves to
                // top 100 and keeps its left.
                if (adjustedPosition.top < allowedZone.top) {
                    adjustedPosition.offsetTo(adjustedPosition.left, allowedZone.top);
                } else if (adjustedPosition.bottom > allowedZone.bottom) {
                    adjustedPosition.offsetTo(adjustedPosition.left, allowedZone.bottom - adjustedPosition.height());
                }
            } else {
                // Only the first cutout area that overlaps the view is taken into account.
                for (Rect cutoutArea : cutoutAreas) {
                    if (Rect.intersects(cutoutArea, currentPosition)) {
                        // Sides are judged against the screen centre, so an area that straddles it
                        // gets neither flag on that axis. A notch spanning x 440 to 640 on a
                        // 1080-wide screen is neither left nor right, and with a bottom of 90 it
                        // counts as top.
                        boolean onLeft = cutoutArea.right < screenBounds.centerX();
                        boolean onTop = cutoutArea.bottom < screenBounds.centerY();
                        boolean onRight = cutoutArea.left > screenBounds.centerX();
                        boolean onBottom = cutoutArea.top > screenBounds.centerY();

                        adjustRectForCutout(cutoutArea, onLeft, onTop, onRight, onBottom, alignment, adjustedPosition);
                        break;
                    }
                }
            }
        }

        if (windowInsets != null) {
            // RoundedCorner exists only from API 31, so older devices skip this block entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RoundedCorner cornerTL = RoundedCornerCompat.getTopLeft(windowInsets);
                RoundedCorner cornerTR = RoundedCornerCompat.getTopRight(windowInsets);
                RoundedCorner cornerBL = RoundedCornerCompat.getBottomLeft(windowInsets);
                RoundedCorner cornerBR = RoundedCornerCompat.getBottomRight(windowInsets);
                if (cornerTL != null) {
                    // Each corner yields a square of side radius/2 at the screen's very corner;
                    // for a radius of 60 centred at (60, 60), the top-left square is (0, 0, 30,
                    // 30).
                    int size = cornerTL.getRadius() / 2;
                    Rect cutoutArea = new Rect(
                            cornerTL.getCenter().x - cornerTL.getRadius(),
                            cornerTL.getCenter().y - cornerTL.getRadius(),
                            cornerTL.getCenter().x - cornerTL.getRadius() + size,
                            cornerTL.getCenter().y - cornerTL.getRadius() + size
                    );
                    // Corners are tested against the already adjusted rect, so a shift made for
                    // the cutout or for an earlier corner decides whether a later corner applies.
                    if (Rect.intersects(adjustedPosition, cutoutArea)) {
                        adjustRectForCutout(cutoutArea, true, true, false, false, alignment, adjustedPosition);
                    }
                }
                if (cornerTR != null) {
                    int size = cornerTR.getRadius() / 2;
                    // For a radius of 60 centred at (1020, 60) on a 1080-wide screen, this gives
                    // (1050, 0, 1080, 30).
                    Rect cutoutArea = new Rect(
                            cornerTR.getCenter().x + size,
                            cornerTR.getCenter().y - cornerTR.getRadius(),
                            cornerTR.getCenter().x + size + size,
                            cornerTR.getCenter().y - cornerTR.getRadius() + size
                    );
                    if (Rect.intersects(adjustedPosition, cutoutArea)) {
                        adjustRectForCutout(cutoutArea, false, true, true, false, alignment, adjustedPosition);
                    }
                }
                if (cornerBL != null) {
                    int size = cornerBL.getRadius() / 2;
                    Rect cutoutArea = new Rect(
                            cornerBL.getCenter().x - cornerBL.getRadius(),
                            cornerBL.getCenter().y + size,
                            cornerBL.getCenter().x - cornerBL.getRadius() + size,
                            cornerBL.getCenter().y + size + size
                    );
                    if (Rect.intersects(adjustedPosition, cutoutArea)) {
                        adjustRectForCutout(cutoutArea, true, false, false, true, alignment, adjustedPosition);
                    }
                }
                if (cornerBR != null) {
                    int size = cornerBR.getRadius() / 2;
                    // Likewise, a radius of 60 centred at (1020, 2340) gives (1050, 2370, 1080,
                    // 2400) on a 1080 by 2400 screen.
                    Rect cutoutArea = new Rect(
                            cornerBR.getCenter().x + size,
                            cornerBR.getCenter().y + size,
                            cornerBR.getCenter().x + size + size,
                            cornerBR.getCenter().y + size + size
                    );
                    if (Rect.intersects(adjustedPosition, cutoutArea)) {
                        adjustRectForCutout(cutoutArea, false, false, true, true, alignment, adjustedPosition);
                    }
                }
            }
        }

        // Translation is set to the total offset rather than added to an existing one, and nothing
        // is set when the rect did not change.
        if (!adjustedPosition.equals(currentPosition)) {
            int shiftX = adjustedPosition.left - currentPosition.left;
            int shiftY = adjustedPosition.top - currentPosition.top;

            v.setTranslationX(shiftX);
            v.setTranslationY(shiftY);
        }

        return true;
    }

    /**
     * Moves adjustedPosition in place along one axis only, using the side flags to decide where
     * the cutout sits; alignment values outside 1 to 6 leave it unchanged.
     */
    public static void adjustRectForCutout(Rect cutoutArea, boolean onLeft, boolean onTop, boolean onRight, boolean onBottom, int alignment, Rect adjustedPosition) {
        switch (alignment) {
            case 1:
                // With 1 and a cutout in the top-left quarter, the view's left edge is placed at
                // the cutout's right edge; any other top cutout pushes the view's top down to the
                // cutout's bottom.
                if (onLeft && onTop) {
                    adjustedPosition.offsetTo(cutoutArea.right, adjustedPosition.top);
                } else if (onTop) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.bottom);
                }
                break;

            case 2:
                // 2 mirrors 1 on the right: the view's right edge is placed at the cutout's left
                // edge, so a 200-wide view beside a cutout starting at x 900 gets left 700.
                if (onRight && onTop) {
                    adjustedPosition.offsetTo(cutoutArea.left - adjustedPosition.width(), adjustedPosition.top);
                } else if (onTop) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.bottom);
                }
                break;

            case 3:
                // 3 and 4 repeat 1 and 2 for bottom cutouts, moving the view above the cutout when
                // only onBottom holds.
                if (onLeft && onBottom) {
                    adjustedPosition.offsetTo(cutoutArea.right, adjustedPosition.top);
                } else if (onBottom) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.top - adjustedPosition.height());
                }
                break;

            case 4:
                if (onRight && onBottom) {
                    adjustedPosition.offsetTo(cutoutArea.left - adjustedPosition.width(), adjustedPosition.top);
                } else if (onBottom) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.top - adjustedPosition.height());
                }
                break;

            case 5:
                // 5 and 6 only move vertically, below a top cutout or above a bottom one; for a
                // notch ending at y 90, value 5 sets the top to 90.
                if (onTop) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.bottom);
                }
                break;

            case 6:
                if (onBottom) {
                    adjustedPosition.offsetTo(adjustedPosition.left, cutoutArea.top - adjustedPosition.height());
                }
                break;
        }
    }

    /**
     * The window must be visible first; a null parent means the view is detached and gives false.
     */
    public static boolean isViewVisible(View view) {

        int mode = Constants.MODE;
        if (view.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        ViewParent parent;
        // The view and each ancestor must be VISIBLE with alpha at least 0.9 until a parent that
        // is not a View is reached, which counts as visible. Any ancestor failing either test,
        // such as a parent with alpha 0.85, ends the loop with false.
        for (; view.getVisibility() == View.VISIBLE && view.getAlpha() >= 0.9f; view = (View) parent) {
            parent = view.getParent();
            if (parent == null) {
                return false;
            }
            if (!(parent instanceof View)) {
                return true;
            }
        }
        return false;
    }

    public static void attachView(View childView, ViewGroup parentView, ViewGroup.LayoutParams params, int index) {
        // Does nothing if either view is null or the child already sits in parentView; in the
        // latter case index and params are not applied.
        if (childView != null && parentView != null) {
            if (childView.getParent() == null) {
                // Without params, addView lets the parent supply default layout params.
                if (params == null) {
                    parentView.addView(childView, index);
                    return;
                }
                parentView.addView(childView, index, params);
                return;
            }
            if (childView.getParent() != parentView) {
                // The child is removed from its old parent first because ViewGroup.addView throws
                // while the child still has a parent; detachView only removes from a ViewGroup
                // parent.
                detachView(childView);
                if (params == null) {
                    parentView.addView(childView, index);
                    return;
                }
                parentView.addView(childView, index, params);
            }
        }
    }

    /**
     * Registration is skipped when the observer is no longer alive, since adding to a dead
     * observer throws; the listener is wrapped in LayoutListener before it is added.
     */
    public static void addLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new LayoutListener(view, listener));
            }
        }
    }

    /**
     * Returns window coordinates with the measured size, so a view at (100, 200) measured 300 by
     * 50 gives (100, 200, 400, 250). Before the first measure pass the size is 0 by 0, and a null
     * or GONE view yields an empty rect at the origin.
     */
    public static Rect getViewRect(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            Point position;
            if (view.getVisibility() == View.GONE) {
                position = new Point();
            } else {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                position = new Point(x, y);
            }
            int left = position.x;
            int top = position.y;
            int right = position.x + view.getMeasuredWidth();
            int bottom = position.y + view.getMeasuredHeight();
            return new Rect(left, top, right, bottom);
        }
        return new Rect();
    }

    /**
     * Tries the Activity's content frame first, then the content frame under the parent's root
     * view, and then that root view itself. The context must be an Activity itself; a wrapper
     * around one goes straight to the parent fallback, which returns null when parent is null.
     */
    public static View findContentView(Context context, ViewGroup parent) {
        View contentView = null;
        if (context instanceof Activity) {
            contentView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (contentView != null) {
            return contentView;
        }
        if (parent == null) {
            return null;
        }
        parent.isAttachedToWindow();
        View rootView = parent.getRootView();
        if (rootView == null) {
            return null;
        }

        contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView;
        }
        return rootView;
    }

    /**
     * Removes the view only from a ViewGroup parent; any other parent leaves the view attached.
     */
    public static void detachView(View view) {
        if (view != null && view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
                return;
            }
            Objects.toString(view.getParent());
        }
    }

}

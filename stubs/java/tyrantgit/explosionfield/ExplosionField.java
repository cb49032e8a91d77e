/*
 * Stand-in for ExplosionField (tyrantgit.explosionfield), which no registry here serves: a
 * transparent layer over the whole window; explode(view) shrinks the view away while a snapshot of
 * it grows and fades out on the layer.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ExplosionField extends View {

    private static final long DURATION = 1000;

    /** One snapshot on its way out. */
    private static class Blast {
        Bitmap bitmap;
        float left;
        float top;
        float progress;
    }

    private final List<Blast> blasts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ExplosionField(Context context) {
        super(context);
    }

    /** Puts a new field over the whole window of the activity. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ExplosionField field = new ExplosionField(activity);
        decor.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            final Blast blast = new Blast();
            blast.bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(blast.bitmap));
            int[] at = new int[2];
            int[] own = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(own);
            blast.left = at[0] - own[0];
            blast.top = at[1] - own[1];
            blasts.add(blast);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    blast.progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    blasts.remove(blast);
                    blast.bitmap.recycle();
                    invalidate();
                }
            });
            animator.start();
        }
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION / 6).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Blast blast : blasts) {
            // A single snapshot grows to twice its size and fades out, unlike the library's
            // ExplosionField, which breaks the view's picture into scattering particles.
            float scale = 1f + blast.progress;
            float w = blast.bitmap.getWidth();
            float h = blast.bitmap.getHeight();
            canvas.save();
            canvas.translate(blast.left + w / 2, blast.top + h / 2);
            canvas.scale(scale, scale);
            paint.setAlpha((int) (255 * (1f - blast.progress)));
            canvas.drawBitmap(blast.bitmap, -w / 2, -h / 2, paint);
            canvas.restore();
        }
    }
}

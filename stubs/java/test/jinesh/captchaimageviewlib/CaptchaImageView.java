package test.jinesh.captchaimageviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Replacement for the captcha view library (not served): an image view that draws a random code of
 * the characters its type picks: 1 digits, 2 letters, 3 both.
 */
public class CaptchaImageView extends ImageView {

    private static final String DIGITS = "23456789";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
    private final Random random = new SecureRandom();
    private String characters = DIGITS;
    private String code;

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        regenerate();
    }

    public void setCaptchaType(int type) {
        characters = type == 1 ? DIGITS : type == 2 ? LETTERS : DIGITS + LETTERS;
        regenerate();
    }

    /** Draws a new code. */
    public void regenerate() {
        StringBuilder next = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            next.append(characters.charAt(random.nextInt(characters.length())));
        }
        code = next.toString();
        Bitmap bitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText(code, 20, 58, paint);
        setImageBitmap(bitmap);
    }

    public String getCaptchaCode() {
        return code;
    }
}

/*
 * Text span that both draws and measures with a typeface fetched once through TypefaceCache when
 * the span is built, and turns on subpixel text rendering in each case.
 */
package zw.co.mobility.commons;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

	private Typeface typeface;

	public TypefaceSpan(Context context, String typefaceName) {
		typeface = TypefaceCache.getTypeface(context, typefaceName);
	}

	@Override
	public void updateDrawState(TextPaint p) {
		p.setTypeface(typeface);
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		// Measuring sets the same typeface as drawing, so measured widths match the drawn glyphs.
		p.setTypeface(typeface);
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

}

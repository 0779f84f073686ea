/*
 * Base activity that applies theme-defined fonts after each setContentView. Each overload calls
 * the superclass first and then applyFonts. applyFonts resolves three string theme attributes, the
 * regular, bold and title font names, and passes them to UiUtils only when all three resolve.
 * applyTitleFont does the same for the title font alone. Subclasses get the fonts just by setting
 * their content, as long as the theme defines these attributes.
 */
package zw.co.mobility.theme;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import zw.co.mobility.commons.UiUtils;

public class FontActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fonts are applied after super.setContentView, so the new content is already in place when
     * UiUtils runs.
     */
    public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        applyFonts();
    }
    public void setContentView(View view){
        super.setContentView(view);
        applyFonts();
    }
    public void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(view,params);
        applyFonts();
    }

    /**
     * Both setTitle overrides only call super, so setting a title does not reapply the title font.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
    }
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void applyTitleFont(){
        int[] attrID=new int[1];
        attrID[0]=ThemeAttrs.titleFontName;
        TypedValue titleTypedValue = new TypedValue();
        // With resolveRefs set to true, references are followed. If the attribute is missing or
        // not a string, string stays null, and the title font is skipped with a warning.
        getTheme().resolveAttribute(ThemeAttrs.titleFontName, titleTypedValue, true);
        String titleFont=(titleTypedValue.string==null)?null:titleTypedValue.string.toString();

        Log.i("Retrieved title:", ((titleFont==null)?"null":titleFont));
        if(titleFont!=null){
            UiUtils.applyTitleFont(FontActivity.this,titleFont);
        }else{
            Log.w("ApplyThemeing" ,"Missing title font");
        }
    }

    public void applyFonts(){
        int[] attrID=new int[3];
        attrID[0]=ThemeAttrs.regularFontName;
        attrID[1]=ThemeAttrs.boldFontName;
        attrID[2]=ThemeAttrs.titleFontName;
        TypedValue regularTypedValue = new TypedValue();
        TypedValue boldTypedValue = new TypedValue();
        TypedValue titleTypedValue = new TypedValue();
        getTheme().resolveAttribute(ThemeAttrs.regularFontName, regularTypedValue, true);
        getTheme().resolveAttribute(ThemeAttrs.boldFontName, boldTypedValue, true);
        getTheme().resolveAttribute(ThemeAttrs.titleFontName, titleTypedValue, true);
        String regularFont=(regularTypedValue.string==null)?null:regularTypedValue.string.toString();
        String boldFont=(boldTypedValue.string==null)?null:boldTypedValue.string.toString();
        String titleFont=(titleTypedValue.string==null)?null:titleTypedValue.string.toString();
        Log.i("Retrieved regular:", ((regularFont==null)?"null":regularFont));
        Log.i("Retrieved bold:", ((boldFont==null)?"null":boldFont));
        Log.i("Retrieved title:", ((titleFont==null)?"null":titleFont));
        // All three names must resolve. For example, a theme that sets regular and bold but no
        // title font gets no fonts at all and only the one warning.
        if(titleFont!=null && regularFont!=null && boldFont!=null){
            UiUtils.applyActivityFonts(FontActivity.this,titleFont,regularFont,boldFont);
        }else{
            Log.w("ApplyThemeing" ,"Missing fonts");
        }
    }
}

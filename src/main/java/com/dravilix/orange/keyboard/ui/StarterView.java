/*
 * A RelativeLayout that draws its children and, on a finger-down touch, calls one action on its
 * hosting BeginScreen, chosen by where the touch falls on the display. The context given to either
 * constructor must be a BeginScreen, because onTouchEvent casts it; getImage decodes bitmaps from
 * that same context's resources.
 */
package com.dravilix.orange.keyboard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class StarterView extends RelativeLayout {
	
	private static final String TAG = "KM";

	private Context mContex;

	public StarterView(Context context) {
		super(context);
		mContex = context;
		initialize();
	}
	
	public StarterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContex = context;
        initialize();
    }
	
    private void initialize() {
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
 
    }
    
    public Context getContex() {
    	return mContex;
    }

    protected Bitmap getImage(int id) {
    	// Decodes a new bitmap on every call; nothing is cached here.
    	return BitmapFactory.decodeResource(mContex.getResources(), id);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// Children are drawn from onDraw by passing the canvas to dispatchDraw.
    	super.dispatchDraw(canvas);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true; 

        if(event.getAction() == MotionEvent.ACTION_DOWN) {

            // Bands come from the full display size while x and y are relative to this view, so
            // they line up only when the view fills the display.
            Display display = ((BeginScreen)mContex).getWindowManager().getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();
            
            float y = event.getY();
            // In the icon row, x picks one of six equal columns; with width 720 the edges are 120,
            // 240, 360, 480 and 600.
            float x = event.getX();
            
            // Bands are fractions of the display height on an 800-unit scale; e.g. height 1600
            // gives enable 260..530, default 530..800, the icon row 1000..1330 and "more" below
            // 1330. Touches between 400/800 and 500/800, exactly on a band edge, or above 130/800
            // hit nothing. The bounds use integer math, so height*665 must fit in an int.
            if(y>height*130/800 && y<height*265/800) {
        	    ((BeginScreen)mContex).onEnable();
            } else if(y>height*265/800 && y<height*400/800) {
        	    ((BeginScreen)mContex).onDefault();
            } else if(y>=height*500/800 && y<height*665/800) {
            	   // one row
            	if (x<width/6) {
            		((BeginScreen)mContex).onGrannyRun();
            	}
            	else if (x<width/3) {
            		((BeginScreen)mContex).onFullScreen();
            	}
            	else if (x<width/2) {
            		((BeginScreen)mContex).onPinkKeyboard();
            	}
            	else if (x<2*width/3) {
            		((BeginScreen)mContex).onMonkeyRun();
            	}
            	else if (x<5*width/6) {
            		((BeginScreen)mContex).onColorTouch();
            	}
            	else {
            		((BeginScreen)mContex).onPencilCamera();
            	}
            	
            } else if(y>height*665/800) {
            	((BeginScreen)mContex).onMore();
            }
            // A down touch is reported as not consumed, whether or not a band matched; other
            // actions return true.
            ret = false;

        }
        return ret;
    }
}

/*
 * Shows one full-screen figure image, the man when the static ChoiceActivity.Gender is true and
 * the woman otherwise; Gender must be set before this activity starts, since onCreate reads it
 * once.
 */
package ru.solritia.clothingxrayscansimulator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/** Game screen: shows the figure picked on ChoiceActivity. */
public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView ImageViewFigure = new ImageView(GameActivity.this);
        ImageViewFigure.setImageResource(ChoiceActivity.Gender ? R.mipmap.man : R.mipmap.woman);
        setContentView(ImageViewFigure);
    }
}

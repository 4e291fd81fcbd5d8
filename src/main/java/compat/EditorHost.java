package compat;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompatActivity that CustomBgActivity extends under this name (it sets portrait and FLAG_SECURE itself). */
public abstract class EditorHost extends AppCompatActivity {
}

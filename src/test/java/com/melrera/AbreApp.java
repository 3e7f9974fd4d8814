package com.melrera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: the manifest's launcher activity under Robolectric, against the
 * service stand-in already running (README), and prints what the screen shows. Not one of the
 * tests: run it with mvn -B test -Dtest=AbreApp.
 */
@RunWith(RobolectricTestRunner.class)
public class AbreApp {

    @Test
    public void abre() {
        imprime(ComServico.abreLogin().getWindow().getDecorView());
    }

    private static void imprime(View view) {
        if (view instanceof TextView) {
            TextView texto = (TextView) view;
            System.out.println(texto.getText().length() > 0 ? texto.getText() : "[" + texto.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprime(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

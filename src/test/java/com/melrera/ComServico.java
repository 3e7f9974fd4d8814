package com.melrera;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import servico.ServicoMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: starts the service stand-in at the address the app reads, and drives the app
 * as its user does, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ComServico {

    static final String CPF_ATIVO = "1234567890";
    static final String SENHA_ATIVO = "senha123";
    static final String CPF_ASSISTIDO = "98765432100";
    static final String SENHA_ASSISTIDO = "aposentado";

    ServicoMobile servico;

    /** The app's service calls, one at a time as AsyncTask.execute runs them, and how many are not done. */
    private static ExecutorService fundo;
    private static final AtomicInteger pendentes = new AtomicInteger();

    @Before
    public void iniciaServico() throws Exception {
        servico = new ServicoMobile(System.getProperty("meuplano.servico"));
        fundo = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(tarefa -> {
            pendentes.incrementAndGet();
            fundo.execute(() -> {
                try {
                    tarefa.run();
                } finally {
                    pendentes.decrementAndGet();
                }
            });
        });
    }

    @After
    public void paraServico() {
        servico.para();
        fundo.shutdownNow();
    }

    /** The manifest's launcher activity. */
    static Login abreLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melrera");
        Login login = (Login) inicia(launcher);
        espera();
        return login;
    }

    /** Logs in; with several plans, picks the one of that description. */
    static MainActivity entra(String cpf, String senha, String plano) {
        Login login = abreLogin();
        preenche(login, R.id.editTextCpf, cpf);
        preenche(login, R.id.editTextSenha, senha);
        clica(login, "Entrar");
        if (plano != null) {
            AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
            for (int i = 0; i < dialogo.getListView().getCount(); i++) {
                if (dialogo.getListView().getItemAtPosition(i).toString().equals(plano)) {
                    dialogo.getListView().performItemClick(null, i, i);
                }
            }
        }
        return proxima(login, MainActivity.class);
    }

    /** The activity that the given one started last, created and shown with what its service calls bring. */
    static <T extends Activity> T proxima(Activity origem, Class<T> classe) {
        espera();
        T tela = abre(origem, classe);
        espera();
        return tela;
    }

    /** The activity that the given one started last, created and shown, while its service calls may still run. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T abre(Activity origem, Class<T> classe) {
        Intent intent = shadowOf(origem).getNextStartedActivity();
        assertNotNull("nenhuma tela foi aberta", intent);
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        return (T) inicia(intent);
    }

    static Activity inicia(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's work until no service call is left and what they bring is shown. */
    static void espera() {
        ShadowLooper principal = shadowOf(Looper.getMainLooper());
        principal.idle();
        while (pendentes.get() > 0 || !principal.isIdle()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            principal.idle();
        }
    }

    /** Runs the main thread's work that is due, without waiting for the service. */
    static void semEsperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a service call of the app is still running. */
    static boolean emCurso() {
        return pendentes.get() > 0;
    }

    static void navega(MainActivity tela, int item) {
        navegaSemEsperar(tela, item);
        espera();
    }

    static void navegaSemEsperar(MainActivity tela, int item) {
        NavigationView menu = (NavigationView) tela.findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(item, 0);
        semEsperar();
    }

    static void preenche(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    static void clica(Activity tela, String rotulo) {
        botao(tela, rotulo).performClick();
        espera();
    }

    static View botao(Activity tela, String rotulo) {
        View botao = acha(tela.getWindow().getDecorView(), rotulo);
        assertNotNull("sem botão " + rotulo, botao);
        return botao;
    }

    /** The shown view whose text is the given one, or null. */
    static View acha(View raiz, String texto) {
        if (raiz.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (raiz instanceof TextView && ((TextView) raiz).getText().toString().equals(texto)) {
            return raiz;
        }
        if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                View achado = acha(((ViewGroup) raiz).getChildAt(i), texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }
}

/*
 * Reaches the messages screen from the drawer after logging in as the active user. It checks
 * listing, deleting by a swipe, opening a message, and the failure paths. Deleting or opening a
 * message starts a new MainActivity, which the tests take up with proxima, while the earlier
 * activity still holds its old list. Rows are read as ItemListViewMsg items straight from the
 * adapter.
 */
package com.melrera;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.melrera.activity.DetalhamentoMensagens;
import com.melrera.utils.ItemListViewMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the list, deleting one by a swipe, and reading one. */
public class MensagensTest extends ComServico {

    private static ListView lista(MainActivity tela) {
        return (ListView) tela.findViewById(R.id.listView);
    }

    /**
     * Reads the adapter's item, not the row view, so it also works for positions that have no
     * child view.
     */
    private static ItemListViewMsg linha(MainActivity tela, int posicao) {
        return (ItemListViewMsg) lista(tela).getItemAtPosition(posicao);
    }

    private static MainActivity mensagens() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_notificacoes);
        return tela;
    }

    /** Swipes the row to the left, as a finger does, and taps its "Delete". */
    private static void apagaPorGesto(MainActivity tela, int posicao) {
        ListView lista = lista(tela);
        // getChildAt counts visible rows, so posicao is also the adapter position only while the
        // list is scrolled to the top.
        View linha = lista.getChildAt(posicao);
        // The gesture runs along the row's vertical middle, starting 10 px inside the right edge:
        // with a width of 480 it goes from x 470 to 370 and ends at 220.
        float y = linha.getTop() + linha.getHeight() / 2f;
        float x = lista.getWidth() - 10;
        // All three events share the down time, so they form one gesture, 50 ms apart.
        long inicio = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio, MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio + 50, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio + 100, MotionEvent.ACTION_UP, x - 250, y, 0));
        // Lets the revealed row settle before clica looks for the visible "Delete" text.
        espera();
        clica(tela, "Delete");
    }

    @Test
    public void listaEApagaUmaMensagem() {
        MainActivity tela = mensagens();
        assertEquals(3, lista(tela).getCount());
        assertEquals("Extrato disponível", linha(tela, 0).getAssunto());
        // Row 0 shows the closed envelope and row 2 the open one; abreAMensagemQueFicaLida shows a
        // row switching to the open one once read.
        assertEquals(R.drawable.cartafechada, linha(tela, 0).getIconeCarta());
        assertEquals(R.drawable.cartaabaerta, linha(tela, 2).getIconeCarta());

        apagaPorGesto(tela, 0);

        // The deletion starts a new MainActivity whose list no longer has the first message.
        MainActivity recarregada = proxima(tela, MainActivity.class);
        assertEquals(2, lista(recarregada).getCount());
        assertEquals("Atualize seus dados", linha(recarregada, 0).getAssunto());
        assertEquals("Bem-vinda", linha(recarregada, 1).getAssunto());
    }

    @Test
    public void abreAMensagemQueFicaLida() {
        MainActivity tela = mensagens();
        lista(tela).performItemClick(lista(tela).getChildAt(1), 1, 1);
        espera();

        MainActivity detalhe = proxima(tela, MainActivity.class);
        assertEquals("Atualize seus dados", texto(detalhe, R.id.txtTituloMsg));
        assertEquals("Mantenha seu endereço e telefones atualizados.", texto(detalhe, R.id.txtConteudoMsg));

        // Going back to the list in the detail activity shows the opened row with the open
        // envelope, while the first row stays closed.
        clica(detalhe, "Mensagens");
        assertEquals(3, lista(detalhe).getCount());
        assertEquals(R.drawable.cartafechada, linha(detalhe, 0).getIconeCarta());
        assertEquals(R.drawable.cartaabaerta, linha(detalhe, 1).getIconeCarta());
    }

    @Test
    public void respostaFalseDeixaALinhaENaoAbreNada() {
        MainActivity tela = mensagens();
        apagaPorGesto(tela, 0);
        proxima(tela, MainActivity.class);

        // This list still shows the message that the service no longer has.
        lista(tela).performItemClick(lista(tela).getChildAt(0), 0, 0);
        espera();
        // Opening the message the service no longer has starts nothing, and deleting it again
        // leaves the old list at three rows.
        assertNull(shadowOf(tela).getNextStartedActivity());

        apagaPorGesto(tela, 0);
        assertNull(shadowOf(tela).getNextStartedActivity());
        assertEquals(3, lista(tela).getCount());
    }

    @Test
    public void mensagemDeIdDeUmDigitoAbreDuasVezesEApaga() {
        MainActivity tela = mensagens();
        // Opening the same row twice must show the same message both times, and the row can still
        // be deleted afterwards.
        for (int vez = 0; vez < 2; vez++) {
            lista(tela).performItemClick(lista(tela).getChildAt(1), 1, 1);
            espera();
            assertEquals("Atualize seus dados", texto(proxima(tela, MainActivity.class), R.id.txtTituloMsg));
        }

        apagaPorGesto(tela, 1);
        MainActivity recarregada = proxima(tela, MainActivity.class);
        assertEquals(2, lista(recarregada).getCount());
        assertEquals("Bem-vinda", linha(recarregada, 1).getAssunto());
    }

    @Test
    public void servicoLentoNaoPrendeAsMensagens() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        servico.segura();
        navegaSemEsperar(tela, R.id.nav_notificacoes);
        // While the service is held the list is still empty; it fills only after libera and
        // espera.
        assertEquals(0, lista(tela).getCount());
        servico.libera();
        espera();
        assertEquals(3, lista(tela).getCount());

        servico.segura();
        lista(tela).performItemClick(lista(tela).getChildAt(0), 0, 0);
        semEsperar();
        assertTrue(emCurso());
        servico.libera();
        // proxima waits for the released call before taking the detail activity.
        assertEquals("Extrato disponível", texto(proxima(tela, MainActivity.class), R.id.txtTituloMsg));
    }

    @Test
    public void servicoForaDoArAvisaNasMensagens() {
        MainActivity tela = mensagens();
        // With the service stopped, opening and deleting start no screen, and each of the three
        // actions shows its own message.
        servico.para();
        lista(tela).performItemClick(lista(tela).getChildAt(0), 0, 0);
        espera();
        assertEquals("Não foi possível abrir a mensagem.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tela).getNextStartedActivity());

        apagaPorGesto(tela, 0);
        assertEquals("Não foi possível excluir a mensagem.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tela).getNextStartedActivity());

        navega(tela, R.id.nav_notificacoes);
        assertEquals("Não foi possível carregar as mensagens.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detalhamentoMensagensMostraAMensagemEVoltaALista() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalhamentoMensagens.class);
        intent.putExtra("nmTituloNotificacao", "Extrato disponível");
        intent.putExtra("nmConteudoNotificacao", "Seu extrato de novembro já está disponível.");
        // Built straight from an Intent with the two extras, so this check needs no service call.
        DetalhamentoMensagens tela = Robolectric.buildActivity(DetalhamentoMensagens.class, intent).setup().get();

        assertEquals("Extrato disponível", texto(tela, R.id.txtTituloMsg));
        assertEquals("Seu extrato de novembro já está disponível.", texto(tela, R.id.txtConteudoMsg));

        tela.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent volta = shadowOf(tela).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), volta.getComponent().getClassName());
        // Up starts MainActivity with the same Avancar extra that Login.AbreTela uses, here naming
        // the messages screen.
        assertEquals("TelaNotificacoes", volta.getStringExtra("Avancar"));
    }
}

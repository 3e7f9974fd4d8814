/*
 * Walks the drawer's screens as an active or an assisted user, choosing each item by id through
 * navega, which waits for the screen's service calls. Screens that open a new MainActivity are
 * taken up with proxima once loaded, or with abre while calls may still run. These include the
 * change of contact data, the statement and the payment notice. The held-service tests use segura
 * and libera to check that each screen shows empty fields or lists while waiting. The
 * stopped-service tests check that each load or save gives its own toast.
 */
package com.melrera;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's screens: dashboards, personal data and their change, service channels,
 * contribution statement, payment notice and logging out. */
public class TelasDoMenuTest extends ComServico {

    @Test
    public void painelDoAtivoMostraOsCincoValores() {
        // This plan's figures differ from those of Plano Família in LoginTest, so the values below
        // come from the chosen plan.
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano de Benefícios I");
        navega(tela, R.id.nav_canais_relacionamentos);
        // Leaving for another screen first shows that the dashboard is rebuilt from the drawer,
        // not only shown once after login.
        navega(tela, R.id.nav_dashboard);

        assertEquals("R$ 99.430,62", texto(tela, R.id.txtSaldoReserva));
        assertEquals("R$ 52.310,44", texto(tela, R.id.txtTotalPartic));
        assertEquals("R$ 47.120,18", texto(tela, R.id.txtTotalPatroc));
        assertEquals("R$ 450,00", texto(tela, R.id.txtVlMensalPartic));
        assertEquals("R$ 380,00", texto(tela, R.id.txtVlMensalPatroc));
    }

    @Test
    public void painelDoAssistidoMostraOsBeneficios() {
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);
        // Same round trip for the assisted user: the benefits dashboard is reached again from the
        // drawer.
        navega(tela, R.id.nav_canais_relacionamentos);
        navega(tela, R.id.nav_dashboard);

        assertEquals("Aposentadoria normal", texto(tela, R.id.txtTitulo1));
        assertEquals("Pensão por morte", texto(tela, R.id.txtTitulo2));
        assertEquals("25/11/2026", texto(tela, R.id.txtDtUltimaFolha2));
    }

    @Test
    public void menuEscondeAsTelasQueNaoServemACategoria() {
        // Each category sees only its own statement item: the contribution statement for the
        // active user and the payment notice for the assisted one.
        Menu ativo = ((NavigationView) entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família").findViewById(R.id.nav_view)).getMenu();
        assertFalse(ativo.findItem(R.id.nav_Demonstrativo_Pagamento).isVisible());
        assertTrue(ativo.findItem(R.id.nav_extrato_contribuicao).isVisible());

        // A second login in the same test starts again from the launcher activity.
        Menu assistido = ((NavigationView) entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null).findViewById(R.id.nav_view)).getMenu();
        assertTrue(assistido.findItem(R.id.nav_Demonstrativo_Pagamento).isVisible());
        assertFalse(assistido.findItem(R.id.nav_extrato_contribuicao).isVisible());
    }

    @Test
    public void dadosPessoaisPreencheOsCampos() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_dados_pessoais);

        assertEquals("Ana Paula Souza", texto(tela, R.id.txtNomePartic));
        // CPF_ATIVO has ten digits; the screen shows eleven, the zero-padded form in which Login
        // sends it.
        assertEquals("01234567890", texto(tela, R.id.txtCpf));
        assertEquals("Marta Souza", texto(tela, R.id.txtMae));
        assertEquals("56789-0", texto(tela, R.id.txtContaCorrente));
        assertEquals("Jardim América", texto(tela, R.id.txtBairro));
        assertEquals("Companhia de Energia", texto(tela, R.id.txtPatrocinador));
        assertEquals("Plano Família", texto(tela, R.id.txtPlano));
        assertEquals("ATIVO", texto(tela, R.id.txtCategoria));
        assertEquals("Progressivo", texto(tela, R.id.txtRegimeTributacao));
    }

    @Test
    public void alteraDadosDeContatoNoServico() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_dados_pessoais);
        clica(tela, "Alterar dados de contato");
        // The change screen is a new MainActivity, loaded with the current address before any
        // field is edited.
        MainActivity altera = proxima(tela, MainActivity.class);
        assertEquals("Rua das Flores", texto(altera, R.id.txtEndereco));

        preenche(altera, R.id.txtBairro, "Centro");
        preenche(altera, R.id.txtCidade, "São José dos Campos");
        preenche(altera, R.id.txtComplemento, "Bloco B, apto 12");
        preenche(altera, R.id.txtCelular, "(12) 99999-0000");
        // Only four fields are changed; the check below shows the unchanged address comes back as
        // it was.
        clica(altera, "Salvar");

        // Reloading personal data in the change activity shows what the service now holds.
        navega(altera, R.id.nav_dados_pessoais);
        assertEquals("Centro", texto(altera, R.id.txtBairro));
        assertEquals("São José dos Campos", texto(altera, R.id.txtCidade));
        assertEquals("Bloco B, apto 12", texto(altera, R.id.txtComplemento));
        assertEquals("(12) 99999-0000", texto(altera, R.id.txtCelular));
        assertEquals("Rua das Flores", texto(altera, R.id.txtEndereco));
    }

    @Test
    public void canaisDeAtendimentoMostraSuaTela() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_canais_relacionamentos);

        // Searching only inside conteudo_fragmento checks that the title is in the shown content.
        assertNotNull(acha(tela.findViewById(R.id.conteudo_fragmento), "Canais de Atendimento"));
    }

    @Test
    public void extratoListaAsLinhasEOSaldoAnterior() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano de Benefícios I");
        navega(tela, R.id.nav_extrato_contribuicao);
        clica(tela, "Exibir extrato");
        // The statement opens in a new MainActivity once its lines are loaded.
        MainActivity extrato = proxima(tela, MainActivity.class);

        ListView linhas = (ListView) extrato.findViewById(R.id.listView);
        // 4 contributions, then rentabilidade, 2 saldos and the total.
        assertEquals(8, linhas.getCount());
        assertNotNull(acha(extrato.getWindow().getDecorView(), "Contribuição facultativa"));
        // A percentage among the lines shows the rentabilidade row is drawn as well.
        assertNotNull(acha(extrato.getWindow().getDecorView(), "8,71%"));
        assertEquals("Saldo anterior", texto(extrato, R.id.txtDescSaldoAnterior));
        assertEquals("R$ 97.200,62", texto(extrato, R.id.txtDescVlSaldoAnterior));
    }

    @Test
    public void avisoDePagamentoDoPeriodoEscolhido() {
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);
        navega(tela, R.id.nav_Demonstrativo_Pagamento);
        // Both spinners are filled by service calls when the screen opens: two payroll types, and
        // two periods for the first type.
        assertEquals(2, ((Spinner) tela.findViewById(R.id.spinnerTpFolha)).getCount());
        Spinner periodos = (Spinner) tela.findViewById(R.id.spinnerPeriodo);
        assertEquals(2, periodos.getCount());
        periodos.setSelection(1);
        // Selecting a period goes through the spinner's listener, so espera lets any work it
        // posted finish before the button is pressed.
        espera();

        clica(tela, "Exibir aviso de pagamento");
        MainActivity aviso = proxima(tela, MainActivity.class);
        assertEquals("Folha mensal", texto(aviso, R.id.txtDescTpFolha));
        assertEquals("24/10/2026", texto(aviso, R.id.txtDescPeriodo));
        assertEquals("João Carlos Pereira", texto(aviso, R.id.txtDescNome));
        assertEquals("R$ 7.392,15", texto(aviso, R.id.txtDescValorLiquido));
        assertEquals("25/11/2026", texto(aviso, R.id.txtDescDtPg));
        assertEquals(2, ((ListView) aviso.findViewById(R.id.listViewLancamento)).getCount());
    }

    @Test
    public void folhaSemPeriodoAvisaENaoAbre() {
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);
        navega(tela, R.id.nav_Demonstrativo_Pagamento);
        ((Spinner) tela.findViewById(R.id.spinnerTpFolha)).setSelection(1);
        // Choosing the second payroll type reloads the periods, which come back empty for it.
        espera();

        assertEquals(0, ((Spinner) tela.findViewById(R.id.spinnerPeriodo)).getCount());
        clica(tela, "Exibir aviso de pagamento");
        // With no period the button only warns; no activity is started.
        assertEquals("Não há período disponível para essa folha.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    @Test
    public void servicoLentoNaoPrendeAsTelasDoAtivo() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        servico.segura();
        navegaSemEsperar(tela, R.id.nav_dados_pessoais);
        // Fields stay empty while the call is held, so the screen is usable but shows nothing yet.
        assertEquals("", texto(tela, R.id.txtNomePartic));
        servico.libera();
        espera();
        assertEquals("Ana Paula Souza", texto(tela, R.id.txtNomePartic));
        assertEquals("Plano Família", texto(tela, R.id.txtPlano));

        servico.segura();
        botao(tela, "Alterar dados de contato").performClick();
        // abre, unlike proxima, does not wait, so the change screen is seen before its data
        // arrives.
        MainActivity altera = abre(tela, MainActivity.class);
        assertEquals("", texto(altera, R.id.txtEndereco));
        // Salvar would send the empty fields over the person's data.
        assertFalse(altera.findViewById(R.id.btnSalvar).isEnabled());
        servico.libera();
        espera();
        // After release the fields fill and Salvar, checked disabled above, can be pressed.
        assertEquals("Rua das Flores", texto(altera, R.id.txtEndereco));
        servico.segura();
        botao(altera, "Salvar").performClick();
        semEsperar();
        // The save itself is also a background call.
        assertTrue(emCurso());
        servico.libera();
        espera();

        navega(tela, R.id.nav_extrato_contribuicao);
        clica(tela, "Exibir extrato");
        // Held after clica, so only the statement's own load, started when abre creates the
        // activity, is held.
        servico.segura();
        MainActivity extrato = abre(tela, MainActivity.class);
        assertEquals(0, ((ListView) extrato.findViewById(R.id.listView)).getCount());
        servico.libera();
        espera();
        // Five rows here against eight for Plano de Benefícios I: the count follows the chosen
        // plan's lines.
        assertEquals(5, ((ListView) extrato.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void servicoLentoNaoPrendeOAvisoDePagamento() {
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);
        servico.segura();
        navegaSemEsperar(tela, R.id.nav_Demonstrativo_Pagamento);
        Spinner tipos = (Spinner) tela.findViewById(R.id.spinnerTpFolha);
        // The payroll types load when the screen opens; while held, the spinner stays empty.
        assertEquals(0, tipos.getCount());
        servico.libera();
        espera();
        assertEquals(2, tipos.getCount());

        servico.segura();
        // Selecting a type starts the period request, seen pending while held.
        tipos.setSelection(1);
        semEsperar();
        assertTrue(emCurso());
        servico.libera();
        espera();
        // The second type still has no periods after release.
        assertEquals(0, ((Spinner) tela.findViewById(R.id.spinnerPeriodo)).getCount());

        tipos.setSelection(0);
        espera();
        clica(tela, "Exibir aviso de pagamento");
        servico.segura();
        // The notice's own load is held, so its name field is empty until libera.
        MainActivity aviso = abre(tela, MainActivity.class);
        assertEquals("", texto(aviso, R.id.txtDescNome));
        servico.libera();
        espera();
        assertEquals("João Carlos Pereira", texto(aviso, R.id.txtDescNome));
    }

    @Test
    public void servicoForaDoArAvisaNasTelasDoAtivo() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_dados_pessoais);
        clica(tela, "Alterar dados de contato");
        MainActivity altera = proxima(tela, MainActivity.class);
        // Stopped only after the change screen loaded, so the first failure is in saving.
        servico.para();
        clica(altera, "Salvar");
        assertEquals("Não foi possível salvar seus dados.", ShadowToast.getTextOfLatestToast());

        clica(tela, "Alterar dados de contato");
        // Reset between the click and proxima, because the load-failure toast comes from the new
        // activity as proxima creates it and must not be confused with the earlier one.
        ShadowToast.reset();
        altera = proxima(tela, MainActivity.class);
        assertEquals("Não foi possível carregar seus dados.", ShadowToast.getTextOfLatestToast());
        // Salvar stays disabled when the data could not be loaded.
        assertFalse(altera.findViewById(R.id.btnSalvar).isEnabled());

        ShadowToast.reset();
        navega(tela, R.id.nav_dados_pessoais);
        assertEquals("Não foi possível carregar seus dados.", ShadowToast.getTextOfLatestToast());

        navega(tela, R.id.nav_extrato_contribuicao);
        clica(tela, "Exibir extrato");
        proxima(tela, MainActivity.class);
        // The statement still opens; its load failure is reported on the new screen.
        assertEquals("Não foi possível carregar o extrato.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicoForaDoArAvisaNoAvisoDePagamento() {
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);
        navega(tela, R.id.nav_Demonstrativo_Pagamento);
        servico.para();
        clica(tela, "Exibir aviso de pagamento");
        // The notice screen opens and reports its failed load.
        proxima(tela, MainActivity.class);
        assertEquals("Não foi possível carregar o aviso de pagamento.", ShadowToast.getTextOfLatestToast());

        ((Spinner) tela.findViewById(R.id.spinnerTpFolha)).setSelection(1);
        espera();
        // Changing the payroll type gives a separate message for the failed period request.
        assertEquals("Não foi possível carregar os períodos.", ShadowToast.getTextOfLatestToast());

        navega(tela, R.id.nav_Demonstrativo_Pagamento);
        // Reopening the screen reports that the payroll types could not be loaded.
        assertEquals("Não foi possível carregar os tipos de folha.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sairVoltaAoLogin() {
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");
        navega(tela, R.id.nav_sair);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        // Masks the flags so the check passes whether or not other flags are set along with
        // CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

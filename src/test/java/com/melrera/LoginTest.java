/*
 * Drives the login screen as a user would, through the ComServico helpers, against the running
 * service. The tests cover choosing one of several plans and a single-plan assisted user going
 * straight to the benefits. They also cover refused and incomplete input and the
 * forgotten-password and first-access requests. Other tests hold the service, which must not
 * freeze any of these screens, or stop it, which must give a message instead of a screen. Each
 * test starts from a fresh launcher activity through abreLogin or entra.
 */
package com.melrera;

import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, the forgotten password and the first access. */
public class LoginTest extends ComServico {

    @Test
    public void ativoEscolheUmDosPlanosEVeOPainel() {
        // The plan is picked by the text of its dialog entry, so this string must match the plan's
        // description as listed.
        MainActivity tela = entra(CPF_ATIVO, SENHA_ATIVO, "Plano Família");

        assertEquals("Ana Paula Souza", texto(tela, R.id.txtName));
        assertEquals("R$ 8.940,10", texto(tela, R.id.txtSaldoReserva));
        assertEquals("R$ 200,00", texto(tela, R.id.txtVlMensalPartic));
    }

    @Test
    public void assistidoDeUmPlanoVaiDiretoAosBeneficios() {
        // null skips the dialog step in entra; this user has one plan, so Login moves on without a
        // dialog.
        MainActivity tela = entra(CPF_ASSISTIDO, SENHA_ASSISTIDO, null);

        assertEquals("Aposentadoria normal", texto(tela, R.id.txtTitulo1));
        assertEquals("R$ 6.842,15", texto(tela, R.id.txtVlLiquido1));
        assertEquals("Renda por prazo certo", texto(tela, R.id.txtTipoRenda2));
        assertEquals("23/12/2026", texto(tela, R.id.txtDtPagamento2));
        // Two benefits fill the first two blocks; the third stays hidden.
        assertEquals(View.VISIBLE, tela.findViewById(R.id.Div2).getVisibility());
        assertEquals(View.GONE, tela.findViewById(R.id.Div3).getVisibility());
    }

    @Test
    public void senhaErradaOuCampoVazioNaoEntra() {
        Login login = abreLogin();
        preenche(login, R.id.editTextCpf, CPF_ATIVO);
        preenche(login, R.id.editTextSenha, "errada");
        clica(login, "Entrar");
        // This message is the Msg of a refused reply, not a text written in Login.
        assertEquals("CPF ou senha inválidos.", ShadowToast.getTextOfLatestToast());

        preenche(login, R.id.editTextSenha, "");
        clica(login, "Entrar");
        assertEquals("É necessário informar seu CPF e senha", ShadowToast.getTextOfLatestToast());
        // Checked after both attempts: neither the refused reply nor the local empty-field check
        // started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void esqueciSenhaMostraARespostaDoServico() {
        Login login = abreLogin();
        clica(login, "Esqueci minha senha");
        EsqueciSenha tela = proxima(login, EsqueciSenha.class);

        clica(tela, "Enviar nova senha");
        assertEquals("É necessário informar seu CPF", ShadowToast.getTextOfLatestToast());

        preenche(tela, R.id.editTextCpf, CPF_ATIVO);
        clica(tela, "Enviar nova senha");
        assertEquals("Uma nova senha foi enviada para ana.souza@exemplo.com.br", ShadowToast.getTextOfLatestToast());

        preenche(tela, R.id.editTextCpf, "11111111111");
        clica(tela, "Enviar nova senha");
        assertEquals("CPF não encontrado.", ShadowToast.getTextOfLatestToast());

        clica(tela, "Voltar");
        // proxima asserts that Voltar started a Login activity.
        proxima(tela, Login.class);
    }

    @Test
    public void primeiroAcessoConfereCpfEEmail() {
        Login login = abreLogin();
        clica(login, "Primeiro acesso");
        PrimeiroAcesso tela = proxima(login, PrimeiroAcesso.class);

        preenche(tela, R.id.editTextCpf, CPF_ASSISTIDO);
        clica(tela, "Enviar senha");
        // With only the CPF filled in, the e-mail field is still empty and the request is refused.
        assertEquals("É necessário informar seu CPF e e-mail", ShadowToast.getTextOfLatestToast());

        preenche(tela, R.id.editTextEmail, "joao.pereira@exemplo.com.br");
        clica(tela, "Enviar senha");
        assertEquals("Sua senha de acesso foi enviada para joao.pereira@exemplo.com.br", ShadowToast.getTextOfLatestToast());

        preenche(tela, R.id.editTextEmail, "outro@exemplo.com.br");
        clica(tela, "Enviar senha");
        // The same CPF with a different e-mail is refused.
        assertEquals("CPF e e-mail não conferem com o cadastro.", ShadowToast.getTextOfLatestToast());

        clica(tela, "Voltar");
        proxima(tela, Login.class);
    }

    @Test
    public void servicoLentoNaoPrendeOLoginNemOsPedidosDeSenha() {
        Login login = abreLogin();
        preenche(login, R.id.editTextCpf, CPF_ATIVO);
        preenche(login, R.id.editTextSenha, SENHA_ATIVO);
        // While segura holds the service, the click returns and the main thread goes idle with the
        // call still pending. emCurso therefore shows the request runs off the main thread, and
        // libera lets it finish.
        servico.segura();
        // performClick rather than clica, since clica would wait for the held call.
        botao(login, "Entrar").performClick();
        semEsperar();
        assertTrue(emCurso());
        servico.libera();
        espera();
        // This user has several plans, so the reply ends in the plan dialog.
        assertNotNull(ShadowDialog.getLatestDialog());

        clica(login, "Esqueci minha senha");
        EsqueciSenha esqueci = proxima(login, EsqueciSenha.class);
        preenche(esqueci, R.id.editTextCpf, CPF_ATIVO);
        servico.segura();
        botao(esqueci, "Enviar nova senha").performClick();
        semEsperar();
        assertTrue(emCurso());
        assertEquals("Carregando...", ShadowToast.getTextOfLatestToast());
        servico.libera();
        espera();

        // The first Login activity is still there and is reused for the next request.
        clica(login, "Primeiro acesso");
        PrimeiroAcesso primeiro = proxima(login, PrimeiroAcesso.class);
        preenche(primeiro, R.id.editTextCpf, CPF_ATIVO);
        preenche(primeiro, R.id.editTextEmail, "ana.souza@exemplo.com.br");
        servico.segura();
        botao(primeiro, "Enviar senha").performClick();
        semEsperar();
        assertTrue(emCurso());
        servico.libera();
        espera();
        assertEquals("Sua senha de acesso foi enviada para ana.souza@exemplo.com.br", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicoForaDoArAvisa() {
        Login login = abreLogin();
        preenche(login, R.id.editTextCpf, CPF_ATIVO);
        preenche(login, R.id.editTextSenha, SENHA_ATIVO);
        clica(login, "Entrar");
        // Stopped after the login reply, so the plan dialog is already up and only the dashboard
        // call fails.
        servico.para();
        AlertDialog planos = (AlertDialog) ShadowDialog.getLatestDialog();
        planos.getListView().performItemClick(null, 0, 0);
        espera();
        assertEquals("Não foi possível entrar.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Cleared so the next assertion cannot pass on the earlier toast with the same text.
        ShadowToast.reset();
        clica(login, "Entrar");
        assertEquals("Não foi possível entrar.", ShadowToast.getTextOfLatestToast());

        clica(login, "Esqueci minha senha");
        EsqueciSenha esqueci = proxima(login, EsqueciSenha.class);
        preenche(esqueci, R.id.editTextCpf, CPF_ATIVO);
        clica(esqueci, "Enviar nova senha");
        assertEquals("Não foi possível enviar a senha.", ShadowToast.getTextOfLatestToast());

        clica(login, "Primeiro acesso");
        PrimeiroAcesso primeiro = proxima(login, PrimeiroAcesso.class);
        preenche(primeiro, R.id.editTextCpf, CPF_ATIVO);
        preenche(primeiro, R.id.editTextEmail, "ana.souza@exemplo.com.br");
        clica(primeiro, "Enviar senha");
        assertEquals("Não foi possível enviar a senha.", ShadowToast.getTextOfLatestToast());
    }
}

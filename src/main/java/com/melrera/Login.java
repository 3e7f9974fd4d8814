/*
 * Signs a user in and prepares the session before handing over to the main activity. Entrar checks
 * the two fields and sends CPF and password as JSON. In the reply's callback it either moves on
 * with the only plan or lets the user pick one from a dialog. Avancar then asks for the dashboard
 * of that person and plan and stores session values; for the ASSISTIDO category it also asks for
 * the benefits dashboard. Each service call starts only inside the previous call's onPostExecute,
 * so the order is login, dashboard, benefits, screen, and a failure at any step stops the chain
 * with a toast.
 */
package com.melrera;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.melrera.DAL.DAL_Dashboard;
import com.melrera.DAL.DAL_DashboardAssistido;
import com.melrera.DAL.DAL_Post_Login;
import com.melrera.DTO.DTO_DadosDash;
import com.melrera.DTO.DTO_DadosDashAssistido;
import com.melrera.DTO.DTO_DadosUsuario;
import com.melrera.DTO.DTO_DashAssistidoBeneficio;
import com.melrera.DTO.DTO_LoginPost;
import com.melrera.DTO.DTO_Participante;
import com.melrera.helpers.ConvertJsonToObject;
import com.melrera.helpers.SessaoMaster;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Tela de login: CPF e senha, escolha do plano quando há mais de um, e gravação da sessão.
 */
public class Login extends SessaoMaster {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
    }

    /**
     * Public and taking a View so the layout can bind it as a click handler; it returns as soon as
     * the request is started, and everything after that happens in onPostExecute.
     */
    public void Entrar(View v) {
        String cpfLogin = ((EditText) findViewById(R.id.editTextCpf)).getText().toString();
        String senha = ((EditText) findViewById(R.id.editTextSenha)).getText().toString();

        // Checked before any service call, so an empty field never reaches the service and starts
        // no screen.
        if (cpfLogin.isEmpty() || senha.isEmpty()) {
            Toast.makeText(this, "É necessário informar seu CPF e senha", Toast.LENGTH_LONG).show();
            return;
        }

        // The typed digits are parsed and reformatted, so leading zeros are optional: "1234567890"
        // becomes 1234567890 and is sent as "01234567890"; a number with more than 11 digits keeps
        // all of them.
        DTO_LoginPost login = new DTO_LoginPost();
        // CPF is sent zero-padded to 11 digits
        login.Cpf = String.format("%011d", Long.parseLong(cpfLogin));
        login.Senha = senha;

        try {
            // The reply is handled when it arrives; null means the service could not be reached.
            new DAL_Post_Login() {
                @Override
                protected void onPostExecute(DTO_DadosUsuario usuario) {
                    if (usuario == null) {
                        Toast.makeText(Login.this, "Não foi possível entrar.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Valido false is a reply that reached the app but refused the login; its Msg
                    // is shown as the service wrote it.
                    if (!usuario.Valido) {
                        Toast.makeText(Login.this, usuario.Msg, Toast.LENGTH_LONG).show();
                        return;
                    }

                    final List<DTO_Participante> planos = usuario.ObjListaPartic;
                    // With exactly one plan the dialog is skipped; any other count, including
                    // none, goes to the dialog.
                    if (planos.size() == 1) {
                        Avancar(planos.get(0));
                        return;
                    }

                    // Each entry shows the plan's description (DTO_Participante.toString).
                    new AlertDialog.Builder(Login.this)
                            .setTitle("Escolha o plano")
                            .setAdapter(new ArrayAdapter<DTO_Participante>(Login.this, android.R.layout.simple_list_item_1, planos),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // which is the tapped row of an adapter built over
                                            // this same list, so it indexes planos directly.
                                            Avancar(planos.get(which));
                                        }
                                    })
                            .show();
                }
            }.execute(new JSONObject(ConvertJsonToObject.toJSON(login)));
        } catch (JSONException e) {
            // The JSONObject argument is built before execute runs, so when building it throws, no
            // request is sent and the exception text is shown instead.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the session of the chosen plan and opens the dashboard that suits its category, once
     * the dashboard calls have answered.
     */
    private void Avancar(final DTO_Participante participante) {
        // Both dashboard paths end with the person and the plan: IdPessoa 7 and IdPlano 2 give
        // "/7/2", so the first call goes to "/DadosDashboard/7/2".
        final String ids = "/" + participante.IdPessoa + "/" + participante.IdPlano;

        new DAL_Dashboard() {
            @Override
            protected void onPostExecute(DTO_DadosDash dadosDash) {
                if (dadosDash == null) {
                    Toast.makeText(Login.this, "Não foi possível entrar.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored before the category is checked, so this data is in place for both
                // dashboards.
                CarregaSessao(participante, dadosDash);
                GravaSessao("SessaoCategoriaUsuario", participante.CategoriaUsu);

                // Exact, case-sensitive match: only "ASSISTIDO" takes the second call, and every
                // other category opens TelaDashboard right away.
                if (!participante.CategoriaUsu.equals("ASSISTIDO")) {
                    AbreTela("TelaDashboard");
                    return;
                }
                // Started only after the first dashboard answered; if this one fails, the values
                // already stored above stay but no screen opens.
                new DAL_DashboardAssistido() {
                    @Override
                    protected void onPostExecute(DTO_DadosDashAssistido dash) {
                        if (dash == null) {
                            Toast.makeText(Login.this, "Não foi possível entrar.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        List<DTO_DashAssistidoBeneficio> beneficios = dash.ListaDadosBenefs;
                        // The full count is stored even when only three benefits get details: five
                        // benefits store "5" and write keys 1 to 3.
                        GravaSessao("SessaoQtdBeneficios", Integer.toString(beneficios.size()));
                        // The dashboard has three benefit blocks.
                        for (int i = 0; i < beneficios.size() && i < 3; i++) {
                            DTO_DashAssistidoBeneficio beneficio = beneficios.get(i);
                            // Keys are numbered from 1, so index 0 writes SessaoTipoBeneficio1;
                            // positions past the list's size are neither written nor cleared here.
                            String n = Integer.toString(i + 1);
                            GravaSessao("SessaoTipoBeneficio" + n, beneficio.NM_TIPO_BENEFICIO);
                            GravaSessao("SessaoTipoRenda" + n, beneficio.NM_TIPO_RENDA);
                            GravaSessao("SessaoPagamentoLiquido" + n, beneficio.VL_PGTO_LIQUIDO);
                            GravaSessao("SessaoDtUltimaFolha" + n, beneficio.DT_ULTIMA_FOLHA);
                            GravaSessao("SessaoDtProxPagamento" + n, beneficio.DT_PROXIMO_PGTO);
                        }
                        AbreTela("TelaDashboardAssistido");
                    }
                }.execute("/DadosDashboardAssistido" + ids, "RetornaDadosDashboardAssistidoResult");
            }
        }.execute("/DadosDashboard" + ids, "RetornaDadosDashboardResult");
    }

    /**
     * Every destination is MainActivity, and the Avancar extra names the screen it should show.
     * Login is not finished, so it stays below on the back stack.
     */
    private void AbreTela(String tela) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Avancar", tela);
        startActivity(intent);
    }

    // Like SessaoMaster, each value goes into its own preferences file named as its key.
    private void GravaSessao(String chave, String valor) {
        // commit writes synchronously, so each value is saved before AbreTela starts the next
        // activity.
        getSharedPreferences(chave, MODE_PRIVATE).edit().putString(chave, valor).commit();
    }

    public void ChamaEsqueciSenha(View v) {
        startActivity(new Intent(this, EsqueciSenha.class));
    }

    public void ChamaPrimeiroAcesso(View v) {
        startActivity(new Intent(this, PrimeiroAcesso.class));
    }
}

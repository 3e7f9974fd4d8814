/*
 * Hosts the signed-in area as a drawer with one fragment container. onCreate reads the user's name
 * and category from two SharedPreferences files, hides the drawer item that the category doesn't
 * use, and chooses the first fragment from the intent's "Avancar" extra. After that, drawer
 * selections and the notification-list handler swap fragments into conteudo_fragmento and set the
 * toolbar title to match. Every swap uses replace without the fragment back stack, and back
 * presses are ignored, so the drawer is the way between screens; its exit item returns to Login.
 */
package com.melrera;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melrera.fragments.FragmentoAlteraDadosPessoais;
import com.melrera.fragments.FragmentoCanaisRelacionamentos;
import com.melrera.fragments.FragmentoDadosPessoais;
import com.melrera.fragments.FragmentoDashboard;
import com.melrera.fragments.FragmentoDashboardAssistido;
import com.melrera.fragments.FragmentoDemonstrativoPagamento;
import com.melrera.fragments.FragmentoDetalheNotificacao;
import com.melrera.fragments.FragmentoExtratoContribuicao;
import com.melrera.fragments.FragmentoExtratoMobile;
import com.melrera.fragments.FragmentoNotificacoes;
import com.melrera.fragments.FragmentoRelatorioAvisoDePagamento;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Kept as a field so onCreate can retitle it after choosing the starting fragment.
     */
    Toolbar toolbar;
    TextView TextNomePartic;
    /**
     * Each key is read from a preferences file of the same name, so the name and the category live
     * in separate files.
     */
    private static final String SESSAO_CATEGORIA_USUARIO = "SessaoCategoriaUsuario";
    private static final String SESSAO_NOME = "SessaoNome";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Meu Plano");
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu button to the drawer; syncState makes its icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The launching intent must carry an "Avancar" string extra, because the chain below calls
        // equals on it directly.
        Bundle bundle = this.getIntent().getExtras();
        String nome;

        SharedPreferences sharedpreferences = getSharedPreferences("SessaoNome",
                Context.MODE_PRIVATE);

        // An absent name gives an empty header label.
        nome = sharedpreferences.getString(SESSAO_NOME, "");

        TextNomePartic = (TextView)navigationView.getHeaderView(0).findViewById(R.id.txtName);

        TextNomePartic.setText(nome);

        SharedPreferences sharedpreferencescat = getSharedPreferences("SessaoCategoriaUsuario",
                Context.MODE_PRIVATE);

        String categoria = sharedpreferencescat.getString(SESSAO_CATEGORIA_USUARIO,"");

        // Only these exact strings, accent included, hide the payment item. ASSISTIDO hides the
        // contribution statement instead, and any other value, an empty one included, leaves both
        // items visible.
        if (categoria.equals("ATIVO") || categoria.equals("BPD") || categoria.equals("AUTOPATROCÍNIO")) {

            navigationView.getMenu().findItem(R.id.nav_Demonstrativo_Pagamento).setVisible(false);

        }

        if (categoria.equals("ASSISTIDO")) {

            navigationView.getMenu().findItem(R.id.nav_extrato_contribuicao).setVisible(false);

        }
        FragmentManager fragmentManager;

        fragmentManager = getFragmentManager();

        // The checks are separate ifs, but their strings differ, so at most one fragment is
        // committed; a value matching none places no fragment.
        if (bundle.getString("Avancar").equals("TelaDashboard")){
            toolbar.setTitle("Meu Plano");
            FragmentoDashboard fragment = new FragmentoDashboard();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }

        if (bundle.getString("Avancar").equals("TelaDashboardAssistido")){
            toolbar.setTitle("Meu Plano");
            FragmentoDashboardAssistido fragmentassistido = new FragmentoDashboardAssistido();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragmentassistido).commit();
        }
        if (bundle.getString("Avancar").equals("TelaNotificacoes")){
            toolbar.setTitle("Mensagens");
            FragmentoNotificacoes fragment = new FragmentoNotificacoes();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }
        if (bundle.getString("Avancar").equals("TelaDetalheNotificacao")){
            FragmentoDetalheNotificacao fragment = new FragmentoDetalheNotificacao();
            toolbar.setTitle("Mensagem");
            // This flow gets a fresh bundle from CarregaSessao holding only the six notification
            // fields plus "Avancar".
            fragment.setArguments(CarregaSessao(bundle, "TelaDetalheNotificacao"));
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }
        if (bundle.getString("Avancar").equals("TelaExtratoMobile")){
            FragmentoExtratoMobile fragment = new FragmentoExtratoMobile();
            toolbar.setTitle("Extrato de Contribuição");
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }
        if(bundle.getString("Avancar").equals("TelaAlteraDadosPessoais")){
            toolbar.setTitle("Altera Dados Pessoais");
            FragmentoAlteraDadosPessoais fragment = new FragmentoAlteraDadosPessoais();
            // Unlike the detail flow, the whole intent bundle is handed on, with every extra the
            // caller put in it.
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }

        if(bundle.getString("Avancar").equals("TelaRelatorioAvisoPg")){
            FragmentoRelatorioAvisoDePagamento fragment = new FragmentoRelatorioAvisoDePagamento();
            toolbar.setTitle("Aviso de Pagamento");
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        }
    }

    /**
     * Builds the argument bundle for a fragment. "Avancar" is always set to fluxo, and only the
     * "TelaDetalheNotificacao" flow also copies six string extras from the given bundle, with a
     * missing one arriving as null. For any other flow the source bundle is not read, so it may be
     * null; for example, "TelaNotificacoes" yields a bundle with just that one entry.
     */
    private Bundle CarregaSessao(Bundle bundle, String fluxo){
        Bundle tmpbundle = new Bundle();

        tmpbundle.putString("Avancar", fluxo);
        if (fluxo.equals("TelaDetalheNotificacao")){
            tmpbundle.putString("Pergunta", bundle.getString("Pergunta"));
            tmpbundle.putString("Resposta", bundle.getString("Resposta"));
            tmpbundle.putString("vQtdNotificacao", bundle.getString("vQtdNotificacao"));
            tmpbundle.putString("vDtNotificacao", bundle.getString("vDtNotificacao"));
            tmpbundle.putString("nmTituloNotificacao", bundle.getString("nmTituloNotificacao"));
            tmpbundle.putString("nmConteudoNotificacao", bundle.getString("nmConteudoNotificacao"));
        }
        return tmpbundle;
    }


    /**
     * Because super is not called, the system back action neither pops anything nor finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
        return;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        FragmentManager fragmentManager = getFragmentManager();


        int id = item.getItemId();

        // Looks up the same toolbar view the field holds.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (id == R.id.nav_dashboard) {

            // The category is read again at selection time to pick the matching dashboard. ATIVO,
            // BPD and AUTOPATROCÍNIO get FragmentoDashboard, ASSISTIDO gets
            // FragmentoDashboardAssistido, and any other value changes nothing beyond closing the
            // drawer.
            SharedPreferences sharedpreferencescat = getSharedPreferences("SessaoCategoriaUsuario",
                    Context.MODE_PRIVATE);

            String categoria = sharedpreferencescat.getString(SESSAO_CATEGORIA_USUARIO,"");

            if ((categoria.equals("ATIVO")) || (categoria.equals("BPD")) || (categoria.equals("AUTOPATROCÍNIO"))) {

                toolbar.setTitle("Meu Plano");
                FragmentoDashboard fragment = new FragmentoDashboard();
                fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();

            }
            if (categoria.equals("ASSISTIDO")) {

                toolbar.setTitle("Meu Plano");

                FragmentoDashboardAssistido fragment = new FragmentoDashboardAssistido();
                fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();

            }

        } else if (id == R.id.nav_dados_pessoais) {
            toolbar.setTitle("Dados Pessoais");
            FragmentoDadosPessoais fragment = new FragmentoDadosPessoais();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        } else if (id == R.id.nav_canais_relacionamentos) {
            toolbar.setTitle("Canais de Atendimento");
            FragmentoCanaisRelacionamentos fragment = new FragmentoCanaisRelacionamentos();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        } else if (id == R.id.nav_notificacoes) {
            toolbar.setTitle("Mensagens");

            FragmentoNotificacoes fragment = new FragmentoNotificacoes();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();
        } else if (id == R.id.nav_extrato_contribuicao) {

            toolbar.setTitle("Extrato de Contribuição");

            FragmentoExtratoContribuicao fragment = new FragmentoExtratoContribuicao();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();

        } else if(id == R.id.nav_Demonstrativo_Pagamento){

            toolbar.setTitle("Aviso de Pagamento");

            FragmentoDemonstrativoPagamento fragment = new FragmentoDemonstrativoPagamento();
            fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();

        }
        else if (id == R.id.nav_sair) {

            Intent intent = new Intent(this, Login.class);
            // If a Login activity is already in the task, everything above it, this one included,
            // is cleared; otherwise a new Login is started on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Reached for every item, the exit item included, so the drawer always closes after a
        // choice.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the chosen item as selected in the drawer.
        return true;
    }


    /**
     * Takes a view as a click handler does and opens the notification list with an argument
     * bundle, which the drawer path does not pass.
     */
    public void ChamaTelaListaNotificacao(View v){

        FragmentoNotificacoes fragment;
        Bundle bundleAnterior;
        Bundle bundle;


        bundleAnterior = this.getIntent().getExtras();
        fragment  = new FragmentoNotificacoes();
        FragmentManager fragmentManager = getFragmentManager();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // For this flow CarregaSessao reads nothing from the previous extras, so the result holds
        // only "Avancar" set to "TelaNotificacoes".
        bundle = CarregaSessao(bundleAnterior, "TelaNotificacoes");

        toolbar.setTitle("Mensagens");

        fragment.setArguments(bundle);

        fragmentManager.beginTransaction().replace(R.id.conteudo_fragmento, fragment).commit();

    }
}

package com.melrera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.melrera.MainActivity;
import com.melrera.R;

/**
 * Tela utilizada para exibição dos dados da mensagem selecionada
 */
public class DetalhamentoMensagens extends AppCompatActivity {

    /**
     * Requires an intent with extras: getExtras() returns null when there are none, and every read
     * below would then throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //Define o layout utilizado para a view
        setContentView(R.layout.layout_detalhes_notificacao);

        //Recupera as informações enviadas via intent
        Bundle parametros = getIntent().getExtras();

        //Instancia as variaveis de tela como título e conteúdo e processa os setting na view
        TextView txtTitulo = (TextView) findViewById(R.id.txtTituloMsg);
        // A missing key yields null, and the TextView then shows empty text.
        txtTitulo.setText(parametros.getString("nmTituloNotificacao"));

        TextView txtConteudo = (TextView) findViewById(R.id.txtConteudoMsg);
        txtConteudo.setText(parametros.getString("nmConteudoNotificacao"));

        //Ativando o Botão Up na ActionBar (seria equivalente ao voltar nativo)
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Quando o botão Up é pressionado, volta para a MainActivity com os dados recebidos
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up starts a new MainActivity rather than just finishing, so the participant data carried
        // by this screen is handed back. No flags or finish() are used, so this screen stays in
        // the back stack below it.
        if (item.getItemId() == android.R.id.home) {

            //Recupera as informações enviadas via intent
            Bundle extras = getIntent().getExtras();

            //Recupera as informações trafegadas
            // Each value is forwarded under the same key it arrived with; an absent key is
            // forwarded as null.
            String ano = extras.getString("contraPartidaAno");
            String mes = extras.getString("contraPartidaMes");
            String nome = extras.getString("Nome");
            String cpf = extras.getString("Cpf");
            String idPessoa = extras.getString("IdPessoa");
            String plano = extras.getString("IdPlano");
            String descPlano = extras.getString("DescPlano");
            String mensalPartic = extras.getString("VlMensalPartic");
            String mensalPatroc = extras.getString("VlMensalPatroc");
            String partic = extras.getString("VlSaldoPartic");
            String patroc = extras.getString("VlSaldoPatroc");
            String reserva = extras.getString("VlSaldoReserva");

            //Cria o intent e envia as informações para MainActivity
            Intent i = new Intent(DetalhamentoMensagens.this, MainActivity.class);
            i.putExtra("contraPartidaAno", ano);
            i.putExtra("contraPartidaMes", mes);
            i.putExtra("Nome", nome);
            i.putExtra("Cpf", cpf);
            i.putExtra("IdPessoa", idPessoa);
            i.putExtra("IdPlano", plano);
            i.putExtra("DescPlano", descPlano);
            i.putExtra("VlMensalPartic", mensalPartic);
            i.putExtra("VlMensalPatroc", mensalPatroc);
            i.putExtra("VlSaldoPartic", partic);
            i.putExtra("VlSaldoPatroc", patroc);
            i.putExtra("VlSaldoReserva", reserva);
            i.putExtra("Avancar", "TelaNotificacoes");

            //Inicia a MainActivity
            startActivity(i);
        }
        // The super result is returned even after Up is handled, so the event is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }
}

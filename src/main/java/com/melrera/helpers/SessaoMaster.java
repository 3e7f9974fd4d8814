/*
 * Stores the logged-in participant's identity, plan and dashboard values as session strings in the
 * app's private preferences, for screens to read later. The class is an activity so that it can
 * call getSharedPreferences itself. CarregaSessao must therefore run on an instance with an
 * attached context, since getSharedPreferences works through that context. Each key constant is
 * used both as a file name and as the key inside that file. A reader such as the notifications
 * screen therefore opens the file "SessaoIdPessoa" and reads the key "SessaoIdPessoa".
 */
package com.melrera.helpers;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.melrera.DTO.DTO_DadosDash;
import com.melrera.DTO.DTO_Participante;

public class SessaoMaster extends AppCompatActivity{

    /**
     * Ten constants, one per stored value. Renaming one changes both the file and the key, and
     * every reader must change to match.
     */
    private static final String SESSAO_ID_PESSOA = "SessaoIdPessoa";
    private static final String SESSAO_CPF = "SessaoCpf";
    private static final String SESSAO_NOME = "SessaoNome";
    private static final String SESSAO_ID_PLANO = "SessaoIdPlano";
    private static final String SESSAO_DESC_PLANO = "SessaoDescPlano";
    private static final String SESSAO_VL_MENSAL_PARTIC = "SessaoVlMensalPartic";
    /**
     * The stored string is "SessaoMensalPatroc", without "Vl", and readers must use exactly that
     * text.
     */
    private static final String SESSAO_VL_MENSAL_PATROC = "SessaoMensalPatroc";
    private static final String SESSAO_VL_SALDO_PARTIC = "SessaoVlSaldoPartic";
    private static final String SESSAO_VL_SALDO_PATROC = "SessaoVlSaldoPatroc";
    private static final String SESSAO_VL_SALDO_RESERVA = "SessaoVlSaldoReserva";

    // Grava os dados do participante e do painel nas preferências da sessão
    public void CarregaSessao(DTO_Participante participante, DTO_DadosDash dadosDash) {


        // Each value goes into its own private preferences file whose name equals its key.
        // Readers must open the file by that same name.
        SharedPreferences prefIdPessoa = getSharedPreferences(SESSAO_ID_PESSOA, MODE_PRIVATE);
        SharedPreferences.Editor editIdPessoa = prefIdPessoa.edit();
        // Numeric ids are stored as text, so readers call getString. The fragments then put this
        // text straight into request paths.
        editIdPessoa.putString(SESSAO_ID_PESSOA, Integer.toString(participante.IdPessoa));
        // commit() writes to storage before it returns, so a screen opened right after this method
        // sees the new value. The same holds for every commit below.
        editIdPessoa.commit();

        SharedPreferences prefCpf = getSharedPreferences(SESSAO_CPF, MODE_PRIVATE);
        SharedPreferences.Editor editCpf = prefCpf.edit();
        editCpf.putString(SESSAO_CPF, participante.Cpf);
        editCpf.commit();

        SharedPreferences prefNm = getSharedPreferences(SESSAO_NOME, MODE_PRIVATE);
        SharedPreferences.Editor editNm = prefNm.edit();
        editNm.putString(SESSAO_NOME, participante.Nome);
        editNm.commit();

        SharedPreferences prefIdPlano = getSharedPreferences(SESSAO_ID_PLANO, MODE_PRIVATE);
        SharedPreferences.Editor editIdPlano = prefIdPlano.edit();
        editIdPlano.putString(SESSAO_ID_PLANO, Integer.toString(participante.IdPlano));
        editIdPlano.commit();

        SharedPreferences prefDescPlano = getSharedPreferences(SESSAO_DESC_PLANO, MODE_PRIVATE);
        SharedPreferences.Editor editDescPlano = prefDescPlano.edit();
        editDescPlano.putString(SESSAO_DESC_PLANO, participante.DescPlano);
        editDescPlano.commit();

        SharedPreferences prefVlMensalPartic = getSharedPreferences(SESSAO_VL_MENSAL_PARTIC, MODE_PRIVATE);
        SharedPreferences.Editor editVlMensalPartic = prefVlMensalPartic.edit();
        // The dashboard values are already strings in the source object and are stored unchanged,
        // with no formatting or parsing.
        editVlMensalPartic.putString(SESSAO_VL_MENSAL_PARTIC, dadosDash.VL_MENSAL_PARTIC);
        editVlMensalPartic.commit();

        SharedPreferences prefVlMensalPatroc = getSharedPreferences(SESSAO_VL_MENSAL_PATROC, MODE_PRIVATE);
        SharedPreferences.Editor editVlMensalPatroc = prefVlMensalPatroc.edit();
        editVlMensalPatroc.putString(SESSAO_VL_MENSAL_PATROC, dadosDash.VL_MENSAL_PATROC);
        editVlMensalPatroc.commit();

        SharedPreferences prefVlSaldoPartic = getSharedPreferences(SESSAO_VL_SALDO_PARTIC, MODE_PRIVATE);
        SharedPreferences.Editor editVlSaldoPartic = prefVlSaldoPartic.edit();
        editVlSaldoPartic.putString(SESSAO_VL_SALDO_PARTIC, dadosDash.VL_SALDO_PARTIC);
        editVlSaldoPartic.commit();

        SharedPreferences prefVlSaldoPatroc = getSharedPreferences(SESSAO_VL_SALDO_PATROC, MODE_PRIVATE);
        SharedPreferences.Editor editVlSaldoPatroc = prefVlSaldoPatroc.edit();
        editVlSaldoPatroc.putString(SESSAO_VL_SALDO_PATROC, dadosDash.VL_SALDO_PATROC);
        editVlSaldoPatroc.commit();

        SharedPreferences prefVlSaldoReserva = getSharedPreferences(SESSAO_VL_SALDO_RESERVA, MODE_PRIVATE);
        SharedPreferences.Editor editVlSaldoReserva = prefVlSaldoReserva.edit();
        editVlSaldoReserva.putString(SESSAO_VL_SALDO_RESERVA, dadosDash.VL_SALDO_RESERVA);
        editVlSaldoReserva.commit();

    }

}

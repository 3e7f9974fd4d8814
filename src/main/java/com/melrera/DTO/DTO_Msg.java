/*
 * Notification record with private String fields and getter and setter pairs. The fields are a
 * date, active, deleted and read flags, notification and person ids, body and title texts, a
 * validity value and a message. It holds values only and has no logic or parsing.
 */
package com.melrera.DTO;

public class DTO_Msg
{
    /**
     * The flags and ids are Strings too, so code testing them must compare text rather than
     * booleans or numbers.
     */
    private String DtNotificacao;
    private String IcAtivo;
    private String IcDeletado;
    private String IcLido;
    private String IdNotificacao;
    private String IdPessoa;
    private String NmNotificacao;
    private String NmTitNotificacao;
    private String Valida;
    private String Msg;




    /**
     * Leaves all ten fields null.
     */
    public DTO_Msg( ) {
    }

    /**
     * The parameter order differs from the field order: nmTitNotificacao comes last, after valida
     * and msg. Positional calls must follow this signature rather than the field list, because
     * every argument is a String and a mismatch still compiles.
     */
    public DTO_Msg(String dtNotificacao, String icAtivo, String icDeletado, String icLido,
                   String idNotificacao, String idPessoa, String nmNotificacao, String valida,
                   String msg, String nmTitNotificacao) {
        DtNotificacao = dtNotificacao;
        IcAtivo = icAtivo;
        IcDeletado = icDeletado;
        IcLido = icLido;
        IdNotificacao = idNotificacao;
        IdPessoa = idPessoa;
        NmNotificacao = nmNotificacao;
        Valida = valida;
        Msg = msg;
        NmTitNotificacao = nmTitNotificacao;

    }

    /**
     * The accessors store and return references as given, with no validation.
     */
    public String getDtNotificacao() {
        return DtNotificacao;
    }

    public void setDtNotificacao(String dtNotificacao) {
        DtNotificacao = dtNotificacao;
    }

    public String getIcAtivo() {
        return IcAtivo;
    }

    public void setIcAtivo(String icAtivo) {
        IcAtivo = icAtivo;
    }

    public String getIcDeletado() {
        return IcDeletado;
    }

    public void setIcDeletado(String icDeletado) {
        IcDeletado = icDeletado;
    }

    public String getIcLido() {
        return IcLido;
    }

    public void setIcLido(String icLido) {
        IcLido = icLido;
    }

    public String getIdNotificacao() {
        return IdNotificacao;
    }

    public void setIdNotificacao(String idNotificacao) {
        IdNotificacao = idNotificacao;
    }

    public String getIdPessoa() {
        return IdPessoa;
    }

    public void setIdPessoa(String idPessoa) {
        IdPessoa = idPessoa;
    }

    public String getNmNotificacao() {
        return NmNotificacao;
    }

    public void setNmNotificacao(String nmNotificacao) {
        NmNotificacao = nmNotificacao;
    }

    public String getValida() {
        return Valida;
    }

    public void setValida(String valida) {
        Valida = valida;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getNmTitNotificacao() {
        return NmTitNotificacao;
    }

    public void setNmTitNotificacao(String nmTitNotificacao) {
        NmTitNotificacao = nmTitNotificacao;
    }

}

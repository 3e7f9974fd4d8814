/*
 * Mutable holder for a participant's registration data, with every field a String. The fields
 * cover an update date, a person id, a message and validity text, and address, email and phone
 * details. Dal_AlteraDados returns an instance made with the no-argument constructor to signal a
 * successful update, so that instance has every field null. Other code fills and reads the fields
 * through the full constructor or the getter and setter pairs.
 */
package com.melrera.DTO;

public class DTO_AlteraDadosParticipante
{

    /**
     * The date is kept as text; nothing here parses or checks its format.
     */
    private String DtAtualizacao;
    private String IdPessoa;
    private String Msg;
    /**
     * Stored as a String here, unlike the boolean Valido in DTO_DadosUsuario, so comparisons must
     * be done on text.
     */
    private String Valido;
    private String NmBairro;
    private String NmCidade;
    private String NmComplemento;
    private String NmEmail;
    private String NmEndereco;
    private String NrCelular;
    /**
     * The postal code and the phone numbers are Strings, so leading zeros and formatting
     * characters pass through unchanged.
     */
    private String NrCep;
    private String NrEndereco;
    private String NrTelComercial;
    private String NrTelefone;
    private String SgUf;


    /**
     * Leaves all fifteen fields null. This is the form Dal_AlteraDados creates on a 2xx response.
     */
    public DTO_AlteraDadosParticipante()
    {
    }

    /**
     * The parameters follow the field order above, and all fifteen are Strings. Swapping two
     * arguments, such as nrCelular and nrTelefone, still compiles and silently stores each value
     * in the wrong field.
     */
    public DTO_AlteraDadosParticipante(String dtAtualizacao, String idPessoa, String msg, String valido, String nmBairro, String nmCidade, String
            nmComplemento, String nmEmail, String nmEndereco, String nrCelular, String nrCep, String nrEndereco, String nrTelComercial, String nrTelefone, String sgUf) {
        DtAtualizacao = dtAtualizacao;
        IdPessoa = idPessoa;
        Msg = msg;
        Valido = valido;
        NmBairro = nmBairro;
        NmCidade = nmCidade;
        NmComplemento = nmComplemento;
        NmEmail = nmEmail;
        NmEndereco = nmEndereco;
        NrCelular = nrCelular;
        NrCep = nrCep;
        NrEndereco = nrEndereco;
        NrTelComercial = nrTelComercial;
        NrTelefone = nrTelefone;
        SgUf = sgUf;
    }

    /**
     * Each getter returns the stored reference, and each setter assigns the given value with no
     * trimming, validation or null check.
     */
    public String getDtAtualizacao() {
        return DtAtualizacao;
    }

    public void setDtAtualizacao(String dtAtualizacao) {
        DtAtualizacao = dtAtualizacao;
    }

    public String getIdPessoa() {
        return IdPessoa;
    }

    public void setIdPessoa(String idPessoa) {
        IdPessoa = idPessoa;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getValido() {
        return Valido;
    }

    public void setValido(String valido) {
        Valido = valido;
    }

    public String getNmBairro() {
        return NmBairro;
    }

    public void setNmBairro(String nmBairro) {
        NmBairro = nmBairro;
    }

    public String getNmCidade() {
        return NmCidade;
    }

    public void setNmCidade(String nmCidade) {
        NmCidade = nmCidade;
    }

    public String getNmComplemento() {
        return NmComplemento;
    }

    public void setNmComplemento(String nmComplemento) {
        NmComplemento = nmComplemento;
    }

    public String getNmEmail() {
        return NmEmail;
    }

    public void setNmEmail(String nmEmail) {
        NmEmail = nmEmail;
    }

    public String getNmEndereco() {
        return NmEndereco;
    }

    public void setNmEndereco(String nmEndereco) {
        NmEndereco = nmEndereco;
    }

    public String getNrCelular() {
        return NrCelular;
    }

    public void setNrCelular(String nrCelular) {
        NrCelular = nrCelular;
    }

    public String getNrCep(){

        return NrCep;
    }
    public void setNrCep(String nrCep){

        NrCep = nrCep;
    }

    public String getNrEndereco(){

        return NrEndereco;
    }
    public void setNrEndereco(String nrEndereco){

        NrEndereco = nrEndereco;
    }

    public String getNrTelComercial() {
        return NrTelComercial;
    }

    public void setNrTelComercial(String nrTelComercial) {
        NrTelComercial = nrTelComercial;
    }

    public String getNrTelefone() {
        return NrTelefone;
    }

    public void setNrTelefone(String nrTelefone) {
        NrTelefone = nrTelefone;
    }

    public String getSgUf() {
        return SgUf;
    }

    public void setSgUf(String sgUf) {
        SgUf = sgUf;
    }
}

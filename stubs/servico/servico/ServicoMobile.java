// Stand-in for the fund's ServicoMobile.svc, which can't be reached from here: a small HTTP server
// on 127.0.0.1 that answers the app's calls from stubs/servico/dados.json and keeps the changes
// that calls make (read marks, deletions, contact data) while it runs.
// Start: mvn -B test-compile exec:java (address from the meuplano.servico property in pom.xml).
package servico;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServicoMobile {

    /** Contact fields of the JSON that FragmentoAlteraDadosPessoais sends, and the personal-data fields they change. */
    private static final Map<String, String> CAMPOS_CONTATO = new HashMap<>();

    static {
        String[] pares = {"NmBairro", "Bairro", "NmCidade", "Cidade", "NmComplemento", "Complemento",
                "NmEmail", "Email", "NmEndereco", "EnderecoSimples", "NrCelular", "TelCelular", "NrCep", "Cep",
                "NrEndereco", "NrEndereco", "NrTelComercial", "TelComercial", "NrTelefone", "TelResidencial",
                "SgUf", "Uf"};
        for (int i = 0; i < pares.length; i += 2) {
            CAMPOS_CONTATO.put(pares[i], pares[i + 1]);
        }
    }

    private final HttpServer servidor;
    private final String base;
    private final JsonArray pessoas;
    private volatile CountDownLatch retidas = new CountDownLatch(0);

    /** Starts serving at the given address, e.g. http://127.0.0.1:8089/ServicoMobile.svc, with the data file's contents. */
    public ServicoMobile(String endereco) throws IOException {
        try (Reader dados = Files.newBufferedReader(Paths.get("stubs/servico/dados.json"), StandardCharsets.UTF_8)) {
            pessoas = JsonParser.parseReader(dados).getAsJsonObject().getAsJsonArray("Pessoas");
        }
        URI uri = URI.create(endereco);
        base = uri.getPath();
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        servidor.createContext(base, this::atende);
        servidor.start();
    }

    public void para() {
        servidor.stop(0);
    }

    /** From now on, holds each reply as a slow network does: until libera(), or 3 seconds at most. */
    public void segura() {
        retidas = new CountDownLatch(1);
    }

    public void libera() {
        retidas.countDown();
    }

    public static void main(String[] args) throws IOException {
        String endereco = args.length > 0 ? args[0] : System.getProperty("meuplano.servico");
        new ServicoMobile(endereco);
        System.out.println("ServicoMobile stand-in at " + endereco);
    }

    private synchronized void atende(HttpExchange troca) throws IOException {
        try {
            retidas.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String[] p = troca.getRequestURI().getPath().substring(base.length()).replaceFirst("^/", "").split("/", -1);
        JsonElement resposta;
        try {
            resposta = responde(p, troca.getRequestBody());
        } catch (RuntimeException e) {
            resposta = null; // unknown person, plan, sheet type or malformed request
        }
        byte[] corpo = (resposta == null ? "{}" : new Gson().toJson(resposta)).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(resposta == null ? 404 : 200, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private JsonElement responde(String[] p, InputStream corpo) throws IOException {
        switch (p[0]) {
            case "usuariopost":
                return login(JsonParser.parseReader(new InputStreamReader(corpo, StandardCharsets.UTF_8)).getAsJsonObject());
            case "EnviarSenhaPorCPF": {
                JsonObject pessoa = pessoaPorCpf(p[1]);
                return resultado("EnviarSenhaPorCPFResult", mensagem(pessoa == null
                        ? "CPF não encontrado."
                        : "Uma nova senha foi enviada para " + dadosPessoais(pessoa).get("Email").getAsString()));
            }
            case "PrimeiroAcesso": {
                JsonObject pessoa = pessoaPorCpf(p[1]);
                boolean confere = pessoa != null && dadosPessoais(pessoa).get("Email").getAsString().equalsIgnoreCase(p[2]);
                return resultado("PrimeiroAcessoResult", mensagem(confere
                        ? "Sua senha de acesso foi enviada para " + p[2]
                        : "CPF e e-mail não conferem com o cadastro."));
            }
            case "DadosDashboard":
                return resultado("RetornaDadosDashboardResult", plano(p).get("Dashboard"));
            case "DadosDashboardAssistido": {
                JsonObject plano = plano(p);
                JsonObject dash = plano.getAsJsonObject("Dashboard").deepCopy();
                dash.add("ListaDadosBenefs", plano.get("Beneficios"));
                return resultado("RetornaDadosDashboardAssistidoResult", dash);
            }
            case "DadosPessoais":
                plano(p);
                return resultado("RetornaInfPessoaisResult", dadosPessoais(pessoa(p[1])));
            case "DadosPlano": {
                JsonObject plano = plano(p);
                JsonObject dados = plano.getAsJsonObject("DadosPlano").deepCopy();
                dados.add("Plano", plano.get("DescPlano"));
                dados.add("Categoria", plano.get("CategoriaUsu"));
                return resultado("RetornaInfPlanoResult", dados);
            }
            case "RetornaNotificacoesPartic": {
                JsonArray lista = new JsonArray();
                for (JsonElement msg : pessoa(p[1]).getAsJsonArray("Mensagens")) {
                    if (!msg.getAsJsonObject().get("IcDeletado").getAsString().equals("S")) {
                        lista.add(msg);
                    }
                }
                return resultado("RetornaNotificacoesParticResult", lista);
            }
            case "AtualizaLeituraNotificacao":
                return resultado("AtualizaLeituraNotificacaoResult", marcaMensagem(p[1], "IcLido"));
            case "DeletaNotificacao":
                return resultado("DeletaNotificacaoResult", marcaMensagem(p[1], "IcDeletado"));
            case "Extrato":
                return resultado("RetornaExtratoResult", plano(p).get("Extrato"));
            case "DadosTipoFolha": {
                JsonArray tipos = new JsonArray();
                for (JsonElement folha : plano(p).getAsJsonArray("Folhas")) {
                    tipos.add(copia(folha.getAsJsonObject(), "DescTipoFolha", "IdTipoFolha"));
                }
                return resultado("RetornaTiposFolhaResult", resultado("ObjListaTiposFolha", tipos));
            }
            case "DadosPeriodo": {
                JsonArray periodos = new JsonArray();
                for (JsonElement periodo : folha(plano(p), p[3]).getAsJsonArray("Periodos")) {
                    periodos.add(copia(periodo.getAsJsonObject(), "DescPeriodo", "IdPeriodo"));
                }
                return resultado("RetornaPeriodosResult", resultado("ObjListaPeriodos", periodos));
            }
            case "AvisoPagamento":
                return resultado("RetornaDadosPagamentoResult", aviso(p));
            case "AtualizacaoDadosCadastraisProd":
                alteraDados(JsonParser.parseReader(new InputStreamReader(corpo, StandardCharsets.UTF_8)).getAsJsonObject());
                return new JsonObject();
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject pedido) {
        JsonObject pessoa = pessoaPorCpf(pedido.get("Cpf").getAsString());
        JsonObject usuario = new JsonObject();
        boolean valido = pessoa != null && pessoa.get("Senha").getAsString().equals(pedido.get("Senha").getAsString());
        usuario.addProperty("Valido", valido);
        usuario.addProperty("Msg", valido ? "" : "CPF ou senha inválidos.");
        JsonArray planos = new JsonArray();
        if (valido) {
            for (JsonElement elemento : pessoa.getAsJsonArray("Planos")) {
                JsonObject plano = elemento.getAsJsonObject();
                JsonObject partic = copia(plano, "IdPlano", "CategoriaUsu", "DescPlano");
                partic.add("Cpf", pessoa.get("Cpf"));
                partic.add("IdPessoa", pessoa.get("IdPessoa"));
                partic.add("Nome", pessoa.get("Nome"));
                planos.add(partic);
            }
        }
        usuario.add("ObjListaPartic", planos);
        return usuario;
    }

    /** The payment notice of a period of a sheet type, with the names of the person, plan and sheet type. */
    private JsonObject aviso(String[] p) {
        JsonObject pessoa = pessoa(p[1]);
        JsonObject plano = plano(p);
        JsonObject folha = folha(plano, p[4]);
        JsonObject periodo = procura(folha.getAsJsonArray("Periodos"), "IdPeriodo", p[3]);
        JsonObject aviso = periodo.getAsJsonObject("Aviso").deepCopy();
        aviso.add("DescTipoFolha", folha.get("DescTipoFolha"));
        aviso.add("Referencia", periodo.get("DescPeriodo"));
        aviso.add("Nome", pessoa.get("Nome"));
        aviso.add("Plano", plano.get("DescPlano"));
        return aviso;
    }

    /** Sets the flag ("S") on a message that is not deleted; answers whether there was one. */
    private JsonObject marcaMensagem(String id, String indicador) {
        String valida = "False";
        for (JsonElement pessoa : pessoas) {
            for (JsonElement elemento : pessoa.getAsJsonObject().getAsJsonArray("Mensagens")) {
                JsonObject msg = elemento.getAsJsonObject();
                if (msg.get("IdNotificacao").getAsString().equals(id) && !msg.get("IcDeletado").getAsString().equals("S")) {
                    msg.addProperty(indicador, "S");
                    valida = "True";
                }
            }
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("Valida", valida);
        return resposta;
    }

    /** Stores the contact fields of {"IdPessoa":"12","NmBairro":"Centro",…} in that person's data. */
    private void alteraDados(JsonObject valores) {
        JsonObject dados = dadosPessoais(pessoa(valores.get("IdPessoa").getAsString()));
        for (Map.Entry<String, String> campo : CAMPOS_CONTATO.entrySet()) {
            if (valores.has(campo.getKey())) {
                dados.add(campo.getValue(), valores.get(campo.getKey()));
            }
        }
    }

    private JsonObject dadosPessoais(JsonObject pessoa) {
        JsonObject dados = pessoa.getAsJsonObject("DadosPessoais");
        dados.add("Nome", pessoa.get("Nome"));
        dados.add("Cpf", pessoa.get("Cpf"));
        return dados;
    }

    private JsonObject pessoaPorCpf(String cpf) {
        return procura(pessoas, "Cpf", cpf);
    }

    private JsonObject pessoa(String id) {
        return exige(procura(pessoas, "IdPessoa", id));
    }

    /** The plan p[2] of the person p[1]. */
    private JsonObject plano(String[] p) {
        return exige(procura(pessoa(p[1]).getAsJsonArray("Planos"), "IdPlano", p[2]));
    }

    private JsonObject folha(JsonObject plano, String id) {
        return exige(procura(plano.getAsJsonArray("Folhas"), "IdTipoFolha", id));
    }

    private static JsonObject exige(JsonObject objeto) {
        if (objeto == null) {
            throw new IllegalArgumentException("não encontrado");
        }
        return objeto;
    }

    private static JsonObject procura(JsonArray lista, String campo, String valor) {
        for (JsonElement elemento : lista) {
            if (elemento.getAsJsonObject().get(campo).getAsString().equals(valor)) {
                return elemento.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject copia(JsonObject origem, String... campos) {
        JsonObject copia = new JsonObject();
        for (String campo : campos) {
            copia.add(campo, origem.get(campo));
        }
        return copia;
    }

    private static JsonObject resultado(String campo, JsonElement valor) {
        JsonObject resposta = new JsonObject();
        resposta.add(campo, valor);
        return resposta;
    }

    private static JsonObject mensagem(String texto) {
        JsonObject msg = new JsonObject();
        msg.addProperty("NmMensagem", texto);
        return msg;
    }

}

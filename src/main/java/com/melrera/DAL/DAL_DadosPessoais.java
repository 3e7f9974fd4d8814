/*
 * Fetches participant data as a DTO_DadosParticipante in the background. A synchronous GET to the
 * base address plus params[0] returns JSON, and its params[1] field is mapped by Gson. A 401 or
 * 500 status, or any exception, gives null instead of a DTO.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_DadosParticipante;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_DadosPessoais extends AsyncTask<String, Void, DTO_DadosParticipante> {
    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_DadosParticipante doInBackground(String... params) {
        DTO_DadosParticipante objDTO = new DTO_DadosParticipante();
        try {

            OkHttpClient client = new OkHttpClient();
            String url = EnderecoUrl + params[0];
            Request request = new Request.Builder().url(url).build();

            // execute blocks until the reply arrives, which is why the call runs in doInBackground
            // rather than on the main thread.
            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));

            // Only these two codes are rejected. Another status, such as 404, still reaches the
            // mapping and fails only if its body cannot be mapped.
            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_DadosParticipante.class);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }
        return objDTO;
    }
}

/*
 * Retrieves benefit-period data as a DTO_PeriodoBeneficio on a background thread. doInBackground
 * builds the URL from the base address and params[0], performs a blocking GET, keeps only the JSON
 * field named by params[1], and maps it with Gson. An AsyncTask instance runs only once, so each
 * request needs a new instance.
 */
package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_PeriodoBeneficio;
import com.melrera.helpers.ConvertJsonToObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.Map;

public class DAL_PeriodoBeneficio extends AsyncTask<String, Void, DTO_PeriodoBeneficio> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");

    @Override
    protected DTO_PeriodoBeneficio doInBackground(String... params) {
        DTO_PeriodoBeneficio objDTO = new DTO_PeriodoBeneficio();
        try {
            OkHttpClient client = new OkHttpClient();
            // The base address comes from the meuplano.servico system property when it is set
            // before class load.
            String url = EnderecoUrl + params[0];

            Request request = new Request.Builder().url(url).build();

            Response response = client.newCall(request).execute();
            String jsonRetorno = ConvertJsonToObject.toJSON(ConvertJsonToObject.getFromJSON(response.body().string(), Map.class).get(params[1]));


            // The body is already consumed here. A 401 or 500 ends in the catch, which gives
            // null.
            if (response.code() == 401 || response.code() == 500) {
                throw new Exception(jsonRetorno);
            }

            // getAsJsonObject throws unless the extracted field is a JSON object, such as when it
            // holds an array. In that case the task returns null.
            objDTO = new Gson().fromJson(new JsonParser().parse(jsonRetorno).getAsJsonObject(), DTO_PeriodoBeneficio.class);

        } catch (Exception e) {

            e.printStackTrace();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }

        return objDTO;
    }
}

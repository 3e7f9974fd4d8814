package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_DadosUsuario;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs params[0] as JSON text to the usuariopost address under EnderecoUrl and maps the reply to a
 * DTO_DadosUsuario.
 */
public class DAL_Post_Login extends AsyncTask<JSONObject, Void, DTO_DadosUsuario> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");
    StringBuilder resposta;

    public DAL_Post_Login() {
        this.resposta = new StringBuilder();
    }

    @Override
    protected DTO_DadosUsuario doInBackground(JSONObject... params) {

        DTO_DadosUsuario objDTO = new DTO_DadosUsuario();

        try {
            //ARQUIVO que esta sendo invocado no servidor usuarioPost
            URL url = new URL(EnderecoUrl + "/usuariopost");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty( "Accept", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.connect();
            String corpo = params[0].toString();
            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            os.write(corpo.getBytes());
            os.flush();
            os.close();
            urlConnection.connect();
            InputStream stream = urlConnection.getInputStream();
            Scanner s = new Scanner(stream);
            // Scanner reads just the first line, so a multi-line JSON reply is cut short. An empty
            // reply throws, which gives null.
            String resposta = s.nextLine();
            s.close();
            objDTO = fromJson(resposta);

            // Printed only when the call succeeded, because getInputStream throws for error
            // statuses before this point.
            System.out.println(urlConnection.getResponseCode());
            System.out.println(urlConnection.getResponseMessage());
            urlConnection.disconnect();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace().toString();
            // A failure gives null, so that the caller can tell it from a reply.
            return null;
        }
        return objDTO;
    }

    /**
     * Parses with org.json to reject text that is not a JSON object, then maps it with Gson. Bad
     * input gives an empty DTO_DadosUsuario.
     */
    public static DTO_DadosUsuario fromJson(String json){
        JSONObject jsonPessoas = null;
        DTO_DadosUsuario objDTO = new DTO_DadosUsuario();
        try {
            jsonPessoas = new JSONObject(json);
            Gson gson = new Gson();
            objDTO =  gson.fromJson(String.valueOf(jsonPessoas), DTO_DadosUsuario.class);
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        return objDTO;
    }
}

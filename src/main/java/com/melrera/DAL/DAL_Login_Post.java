package com.melrera.DAL;

import android.os.AsyncTask;

import com.melrera.DTO.DTO_LoginPost;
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
 * DTO_LoginPost.
 */
public class DAL_Login_Post extends AsyncTask<JSONObject, Void, DTO_LoginPost> {

    private final static String EnderecoUrl = System.getProperty("meuplano.servico", "https://api.fundopensao.example/ServicoMobile.svc");
    StringBuilder resposta;

    public DAL_Login_Post() {
        this.resposta = new StringBuilder();
    }

    @Override
    protected DTO_LoginPost doInBackground(JSONObject... params) {

        DTO_LoginPost objDTO = new DTO_LoginPost();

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
            // Only the first line is read, so the reply must be JSON on a single line. An empty
            // reply throws, and null is returned.
            String resposta = s.nextLine();
            s.close();
            objDTO = fromJson(resposta);

            // Reached only on success. getInputStream throws for error statuses, which skip
            // straight to the catch.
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
     * org.json first checks that the text is a JSON object, then Gson maps it. Invalid JSON yields
     * an empty DTO_LoginPost.
     */
    public static DTO_LoginPost fromJson(String json){
        JSONObject jsonPessoas = null;
        DTO_LoginPost objDTO = new DTO_LoginPost();
        try {
            jsonPessoas = new JSONObject(json);
            Gson gson = new Gson();
            objDTO =  gson.fromJson(String.valueOf(jsonPessoas), DTO_LoginPost.class);
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        return objDTO;
    }
}

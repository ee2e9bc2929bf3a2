/*
 * Turns JSON text into objects of the sample's runtime class, either as one object or as a list,
 * using Jackson 1 mappers set to skip unknown fields. Errors are printed rather than thrown:
 * parseObject then returns null, and parseList returns whatever it had collected.
 */
package app.util;

import com.google.gson.JsonParseException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Jackson helpers that ignore unknown fields; the sample argument only gives the target type, by
 * its runtime class.
 */
public class JsonUtil {

    @SuppressWarnings({"PMD.AvoidCatchingGenericException", "unchecked"})
    public static <T> T parseObject(String jsonValue, T sample) {
        ObjectMapper mapper;
        Object object = null;
        try {
            mapper = new ObjectMapper();
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // The sample must be non-null: a null sample throws NullPointerException from
            // getClass, which none of these catch clauses handle.
            object = mapper.readValue(jsonValue, sample.getClass());
        } catch (JsonParseException ex) {
            ex.printStackTrace();
        } catch (JsonMappingException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Null whenever any of the caught exceptions occurred.
        return (T) object;
    }

    @SuppressWarnings({"PMD.AvoidCatchingGenericException", "PMD.AvoidPrintStackTrace"})
    public static <T> List<T> parseList(String jsonValue, T sample) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<T> ls = new ArrayList<>();
        try {
            // Each element is fetched with getString, which gives object elements as their JSON
            // text, and that text is then mapped again by Jackson.
            JSONArray jsonArray = new JSONArray(jsonValue);
            for (int i = 0; i < jsonArray.length(); i++) {
                // If an element fails midway, the elements already added stay in the list and the
                // fallback below then tries the whole array as one object.
                ls.add((T) mapper.readValue(jsonArray.getString(i), sample.getClass()));
            }
        }catch (Exception ex){
            // not a parsable array: read the whole value as a single object
            try {
                ls.add((T) mapper.readValue(jsonValue, sample.getClass()));
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Never null here; empty when neither the array reading nor the single-object reading
        // produced anything.
        return ls;
    }
}

/*
 * Downloads a named JSON file from the "jsons" folder of Firebase Storage into a temp file, then
 * turns it into a SalesCMSConfiguration when that configuration is requested. initStorage must run
 * first, because getJsonFromFirebaseStorage builds its references from the root reference it sets.
 * The download runs asynchronously, and its listeners record the outcome in static flags.
 * getSalesCMSConfiguration reads those flags and parses the file the first time they show a
 * successful download. The result, the flags and the file are static, so they are shared across
 * all instances.
 */
package bubbles.the.free.analytics;

import android.support.annotation.NonNull;
import android.util.Log;

import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.outsource.SalesCMSConfiguration;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseStorage {

    /**
     * Nothing in this class changes this, so isEnabled always reports true.
     */
    private boolean isEnable = true;
    public static SalesCMSConfiguration salesConfig;

    /**
     * Folder under the storage root where getJsonFromFirebaseStorage looks for files.
     */
    private String STORAGE_FOLDER_JSONS = "jsons";

    /*firebase storage references*/
    private FirebaseStorage firebaseStorage;
    private StorageReference storageRootRef;
    private StorageReference storageJsons;
    private StorageReference jsonRef;

    /*result and json*/
    public static boolean isJsonParsed = false;
    /**
     * Only the download listeners write these flags. The listeners set isDownloadFinished on both
     * success and failure, so together the flags tell a pending, failed or succeeded download
     * apart.
     */
    public static boolean isDownloadSuccess;
    public static boolean isDownloadFinished;
    /**
     * Temp file that the download writes into; parseCMSConfigurationFromJson reads it back.
     */
    public static File jsonFile;

    /**
     * Sets up the root reference that every later storage reference is built from.
     */
    public void initStorage(BubbleShooterOriginal activity){

        // Create a storage reference from our app
        firebaseStorage = FirebaseStorage.getInstance();
        storageRootRef = firebaseStorage.getReference();
    }
    /*get the state of the flag is the firebase enable*/
    public boolean isEnabled() {
        return isEnable;
    }

    /*return the state of is downloadFinished*/
    public static boolean getIsDownloadFinished() {
        return isDownloadFinished;
    }

    /*return the state of is downloadSuccess*/
    public static boolean getIsDownloadSuccess() {
        // Success is reported only once the JSON has also been parsed, so a file that was
        // downloaded but not yet parsed, or that failed to parse, reads as false.
        if (isJsonParsed) {
            return isDownloadSuccess;
        }
        return false;
    }

    public static SalesCMSConfiguration getSalesCMSConfiguration() {
        // Parses on the first call after a successful download. Until then salesConfig stays null.
        // If parsing fails, isJsonParsed stays false and every later call parses the file again.
        if (!isJsonParsed && isDownloadFinished && isDownloadSuccess) {
            parseCMSConfigurationFromJson(jsonFile);
        }
        return salesConfig;
    }

    /**
     * Downloads the json from the jsons folder of the storage into a temp file.
     *
     * @param fileName the name of the file without the extension
     */
    public void getJsonFromFirebaseStorage(String fileName){

        /*create the required references*/
        storageJsons = storageRootRef.child(STORAGE_FOLDER_JSONS);
        // For example, "sale" resolves to jsons/sale.json under the storage root.
        jsonRef = storageJsons.child(fileName + ".json");

        try {
            // createTempFile adds a generated part to the prefix, so each call gets a new file. If
            // creation throws, jsonFile keeps its previous value.
            jsonFile = File.createTempFile(fileName, ".json");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // getFile returns at once; the listeners run when the transfer ends.
        jsonRef.getFile(jsonFile)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Local temp file has been created
                isDownloadFinished = true;
                isDownloadSuccess = true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle any errors
                isDownloadFinished = true;
                isDownloadSuccess = false;
            }
        });

        // Logs the flags as they stand when the download is started, before the listeners below
        // have run for this request.
        Log.d("devlog", "isDownloadFinished=" + isDownloadFinished + " isDownloadSuccess = " + isDownloadSuccess);

    }

    public static void parseCMSConfigurationFromJson(File file) {
        // The object is replaced before reading, so a failed read or parse leaves salesConfig
        // holding a new, partly filled object.
        salesConfig = new SalesCMSConfiguration();
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                // Restores the line breaks that readLine strips.
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Any missing key or wrong type throws JSONException at that setter. The setters
            // before it have already run, and isJsonParsed stays false.
            JSONObject jsonObject = new JSONObject(text.toString());
            salesConfig.setSale_id(jsonObject.getString("sale_id"));
            salesConfig.setIs_valid(jsonObject.getBoolean("is_valid"));
            salesConfig.setTime_zone(jsonObject.getString("time_zone"));
            salesConfig.setStart_date(jsonObject.getString("start_date"));
            salesConfig.setEnd_date(jsonObject.getString("end_date"));
            salesConfig.setDuration(jsonObject.getInt("duration"));
            salesConfig.setRepeat(jsonObject.getBoolean("repeat"));
            salesConfig.setRepeat_type(jsonObject.getInt("repeat_type"));
            salesConfig.setRepeat_counter(jsonObject.getInt("repeat_counter"));
            salesConfig.setRepeat_on(jsonObject.getInt("repeat_on"));
            salesConfig.setStore_percentage(jsonObject.getInt("store_percentage"));
            isJsonParsed = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

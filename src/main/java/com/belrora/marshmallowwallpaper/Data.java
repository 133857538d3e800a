/*
 * Reads an XML pull stream into a list of Models, one for each "data" element, and collects the
 * text of each "pic_name" into sources, with duplicates dropped. The caller must call parseXML
 * before reading models or sources.
 */
package com.belrora.marshmallowwallpaper;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Data {
    public Data(Context context){
        this.context = context;
    }

    Context context ;
    ArrayList<Models> models;

    public void parseXML(XmlPullParser parser) throws XmlPullParserException,IOException
    {
        int eventType = parser.getEventType();
        Models currentModel = null;

        // sources is replaced on each call, so a second parse does not add to the first one's
        // names.
        sources = new ArrayList<>();
        while (eventType != XmlPullParser.END_DOCUMENT){
            String name = null;
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    // models is created only on the START_DOCUMENT event, so the parser must still
                    // be at the start of the document when parseXML is called.
                    models = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();

                    if (name.equalsIgnoreCase("data")){
                        // A "pic_name" tag before the first "data" tag is skipped, because
                        // currentModel is still null.
                        currentModel = new Models();
                    } else if(currentModel != null){
                        if (name.equalsIgnoreCase("pic_name")){
                            currentModel.name = parser.nextText();
                            // Names are matched exactly, so "a.jpg" read twice is kept once, but
                            // "A.jpg" and "a.jpg" are both kept.
                            if(!sources.contains(currentModel.name))
                                sources.add(currentModel.name);
                        }

                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("data") && currentModel != null){
                        models.add(currentModel);
                    }
            }
            eventType = parser.next();
        }
    }

    public ArrayList<String> sources;
}

/*
 * Checks that Data's XML parsing keeps every element in models but lists each picture name once in
 * sources, in first-seen order. Under Robolectric, the platform pull parser and an application
 * context are available.
 */
package com.belrora.marshmallowwallpaper;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void parseXmlGivesPicNamesInFirstSeenOrderWithoutRepeats() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Tag names differ in case, and b.jpg appears twice, first and last.
        parser.setInput(new StringReader("<list><DATA><Pic_Name>b.jpg</Pic_Name></DATA>"
                + "<data><pic_name>a.jpg</pic_name></data><data><PIC_NAME>b.jpg</PIC_NAME></data></list>"));
        Data data = new Data(RuntimeEnvironment.getApplication());
        data.parseXML(parser);
        // The repeated b.jpg is dropped from sources, leaving the first-seen order.
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), data.sources);
        // Models keeps all three entries, including the repeat.
        assertEquals(3, data.models.size());
        assertEquals("b.jpg", data.models.get(2).name);
    }
}

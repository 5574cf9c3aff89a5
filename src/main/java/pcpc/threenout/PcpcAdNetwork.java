package pcpc.threenout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the ad list when run on a worker thread. The ad timer reads the list only after that
 * run has finished.
 */
public class PcpcAdNetwork implements Runnable
{
    class PcpcAd
    {
        static final int PRIORITY_WEIGHT_MIN = 1;
        /**
         * Because the pass weight wraps on reaching PRIORITY_WEIGHT_MAX, it cycles 1 to 4, so
         * weights 4 and 5 behave alike.
         */
        static final int PRIORITY_WEIGHT_MAX = 5;
        public Bitmap m_bmpBanner;
        public Bitmap m_bmpLargeBanner;
        public String m_strHttpLink;
        public int m_iWeight;
        PcpcAd()
        {
            m_bmpBanner = null;
            m_bmpLargeBanner = null;
            m_strHttpLink = null;
            m_iWeight = 0;
        }
        PcpcAd(Bitmap bmpBanner, Bitmap bmpLargeBanner, String strHttpLink, int iWeight)
        {
            m_bmpBanner = bmpBanner;
            m_bmpLargeBanner = bmpLargeBanner;
            m_strHttpLink = strHttpLink;
            m_iWeight = iWeight;
        }
    }

    private ArrayList<PcpcAd> m_AdList = new ArrayList<PcpcAd>();
    private final int NO_INDEX_SELECTED = -1;
    /**
     * Stays NO_INDEX_SELECTED until the first GetNextPcpcAd call, and GetSelectedPcpcAd returns
     * null until then.
     */
    private int m_iSelectedIndex = NO_INDEX_SELECTED;
    private int m_iCurrWeight = PcpcAd.PRIORITY_WEIGHT_MIN;

    public PcpcAdNetwork(MainActivity context)
    {
        context.getApplicationContext().getResources();
    }
    public int GetPcpcAdCount()
    {
        return m_AdList.size();
    }

    int GetSelectedPcpcAdIndex()
{
  return m_iSelectedIndex;
}

    public PcpcAd GetSelectedPcpcAd()
    {
        return (m_iSelectedIndex == NO_INDEX_SELECTED ? null : m_AdList.get(m_iSelectedIndex));
    }

    /**
     * Picks the next ad whose weight reaches the current pass weight. An ad of weight w is
     * eligible in passes 1 to w, so heavier ads show more often. Example: weights [1, 3] give
     * indices 0, 1, 1, 1, then repeat. The list must not be empty, or GetPcpcAd(0) throws.
     */
    int IncrementPcpcAdIndex()
    {
        // Increment index to select a different weighted ad
        if (++m_iSelectedIndex >= m_AdList.size())
        {
            // Wrap back around to the beginning of the ad list
            m_iSelectedIndex = 0;
        }
        // Loop through the rest of the list
        int i = m_iSelectedIndex;
        for ( ; i < m_AdList.size(); ++i)
        {
            if (m_AdList.get(i).m_iWeight >= m_iCurrWeight)
            {
                // Found the next ad with matching weight
                m_iSelectedIndex = i;
                break;
            }
        }
        // Index 0 is returned even when its weight is below the pass weight.
        if (i >= m_AdList.size())
        {
            // No remaining ad has a high enough weight, so wrap around and move to the next weight
            m_iSelectedIndex = 0;
            if (++m_iCurrWeight >= PcpcAd.PRIORITY_WEIGHT_MAX)
            {
                m_iCurrWeight = PcpcAd.PRIORITY_WEIGHT_MIN;
            }
        }
        else if (m_iSelectedIndex == m_AdList.size() - 1)
        {
            // Reset the weight and selected index
            if (++m_iCurrWeight >= PcpcAd.PRIORITY_WEIGHT_MAX)
            {
                m_iCurrWeight = PcpcAd.PRIORITY_WEIGHT_MIN;
            }
        }

        return m_iSelectedIndex;
    }

    public PcpcAd GetNextPcpcAd()
    {
        return GetPcpcAd(IncrementPcpcAdIndex());
    }
    public PcpcAd GetPcpcAd(int iIndex)
    {
        return m_AdList.get(iIndex);
    }

    /**
     * Reads the whole response into memory, then decodes it at full size. Data that cannot be
     * decoded gives a null bitmap. I/O errors propagate to AddPcpcAd, and the connection is
     * released either way.
     */
    private Bitmap GetBannerBitmap(String strUrlBanner) throws IOException {
        Bitmap bmp = null;

        URL url = new URL(strUrlBanner);
        // Create the http connection and get an input stream
        HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();
        try
        {
            httpConnection.connect();
            InputStream inputStream = httpConnection.getInputStream();

            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            // Convert the buffered input stream into a bitmap
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int bytesRead = bufferedInputStream.read(buffer);
            while (bytesRead > 0)
            {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
                bytesRead = bufferedInputStream.read(buffer);
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            options.inTempStorage = new byte[1024];
            bmp = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size(), options);
            byteArrayOutputStream.close();
            bufferedInputStream.close();
            inputStream.close();
        }
        finally
        {
            httpConnection.disconnect();
        }

        return bmp;
    }

    /**
     * Both banners and a numeric weight are required, and any failure drops the whole ad. The
     * weight is stored as parsed, without limiting it to 1 to 5.
     */
    private void AddPcpcAd(String strBanner, String strLargeBanner, String strUrl, String strWeight)
    {
        try
        {
            Bitmap bmpBanner = GetBannerBitmap(strBanner);
            Bitmap bmpLargeBanner = GetBannerBitmap(strLargeBanner);
            // A banner that could not be decoded drops the ad too
            if (bmpBanner != null && bmpLargeBanner != null)
            {
                m_AdList.add(new PcpcAd(bmpBanner, bmpLargeBanner, strUrl, Integer.parseInt(strWeight)));
            }
        }
        catch (Exception e)
        {
            // Skip an ad that could not be loaded
        }
    }

    /**
     * The list is read as four-line records: banner URL, large banner URL, link and weight. A line
     * starting with '#' is skipped. A blank line starts a record and shifts the following fields.
     * Fields are trimmed, so CRLF line endings work.
     */
    private void CheckForAds()
    {
        // The list stream is closed even when reading it fails
        try (InputStream adsInputStream = new URL("https://ads.example/ads/tao/tao_ads.txt").openStream()) {
            InputStreamReader adStringReader = new InputStreamReader(adsInputStream);
            int iNextChar = adStringReader.read();
            while (iNextChar != -1)
            {
                if (iNextChar != '#')
                {
                    String strBanner = "";
                    String strLargeBanner = "";
                    String strUrl = "";
                    String strWeight = "";
                    while (iNextChar != -1 && iNextChar != '\n')
                    {
                        strBanner += (char)iNextChar;
                        iNextChar = adStringReader.read();
                    }
                    // Skips the newline that ends the previous field. At end of stream, read keeps
                    // returning -1.
                    iNextChar = adStringReader.read();
                    while (iNextChar != -1 && iNextChar != '\n')
                    {
                        strLargeBanner += (char)iNextChar;
                        iNextChar = adStringReader.read();
                    }
                    iNextChar = adStringReader.read();
                    while (iNextChar != -1 && iNextChar != '\n')
                    {
                        strUrl += (char)iNextChar;
                        iNextChar = adStringReader.read();
                    }
                    iNextChar = adStringReader.read();
                    while (iNextChar != -1 && iNextChar != '\n')
                    {
                        strWeight += (char)iNextChar;
                        iNextChar = adStringReader.read();
                    }
                    // Download the banners and add the ad to the list
                    AddPcpcAd(strBanner.trim(), strLargeBanner.trim(), strUrl.trim(), strWeight.trim());
                }
                else
                {
                    // Skip a comment line
                    while (iNextChar != -1 && iNextChar != '\n')
                    {
                        iNextChar = adStringReader.read();
                    }
                }
                iNextChar = adStringReader.read();
            }
            adStringReader.close();
        }
        catch (Exception e)
        {
            // Something went seriously wrong, but don't crash or display an error message
        }
    }

    public void run()
    {
        CheckForAds();
    }
}

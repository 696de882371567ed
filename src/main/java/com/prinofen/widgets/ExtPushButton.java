package com.prinofen.widgets;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * A PushButton whose face is a bitmap: OffBitmap at rest and OnBitmap while pressed, with the
 * button label drawn on it.
 */
public class ExtPushButton extends PushButton implements Serializable
{
    static final long serialVersionUID = 3355166210907742151L;

    // default Off/On images, from the ExtPushButton section of BitmapLoader.txt
    private String OffBitmap = "PushButton_Off.png";
    private String OnBitmap = "PushButton_On.png";

    public ExtPushButton()
    {
        super();
    }

    protected void paintFace(Graphics g)
    {
        GenericImageLoader loader = new GenericImageLoader();
        g.drawImage(loader.iDownloadImage(pressed ? getOnBitmap() : getOffBitmap()),
            face.x, face.y, face.width, face.height, this);
        paintButtonLabel(g);
    }

    public String getOffBitmap()
    {
        return OffBitmap;
    }

    public void setOffBitmap(String name)
    {
        OffBitmap = name;
        repaint();
    }

    public String getOnBitmap()
    {
        return OnBitmap;
    }

    public void setOnBitmap(String name)
    {
        OnBitmap = name;
        repaint();
    }
}

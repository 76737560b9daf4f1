package cz.zalnolia.jpvocabulary.view.components;

import java.awt.Color;

import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.PinstripePainter;

/**
 * Třída zajišťuje inicializaci a konfiguraci framepainterů. Dá se využít
 * jednodušeji vzhled komponent.
 * 
 * @see org.jdesktop.swingx.painter.CompoundPainter 
 */
public class AppPainterFactory {

	/**
	 * Generický painter složený s více painterů, používá se na spoustě 
	 * komponent pro konsistentnost.
	 */
	public static Painter getBasicPainter() {
		// konfigurace mattepaint
		Color c = new Color(50, 50, 233, 40);
		MattePainter mp = new MattePainter(c);
		
		//konfigurace overlay paintu
		GlossPainter gp = new GlossPainter(c, GlossPainter.GlossPosition.TOP);
		
		// konfigurace diagonal
		PinstripePainter pp = new PinstripePainter(c, 45.0);
		
		// CompoundPainter paints in the order given: matte fill first, pinstripes over it, gloss
		// on top. All three share one colour with alpha 40 of 255, so each layer stays
		// translucent.
		return new CompoundPainter(mp, pp, gp);
	}
	
	public static Painter getYellowPainter() {
		// konfigurace mattepaint
		Color c = new Color(255, 255, 224, 60);
		MattePainter mp = new MattePainter(c);
		
		//konfigurace overlay paintu
		GlossPainter gp = new GlossPainter(c, GlossPainter.GlossPosition.TOP);
		
		// konfigurace diagonal
		PinstripePainter pp = new PinstripePainter(c, 45.0);
		
		// Same layering as the basic painter, with a pale yellow at alpha 60, so it comes out a
		// little less transparent.
		return new CompoundPainter(mp, pp, gp);
	}

}

/*
 * Maps country names written in Spanish to flag drawable resource ids, so a caller can turn a name
 * into an image. The constructor fills a HashMap for each instance, and getImgRes then only looks
 * names up in it, so every new instance repeats the whole set of puts. Keys must match exactly,
 * including accents and capital letters, because the lookup uses String equality. A name that is
 * not in the map gives null, not a default image.
 */
package com.minotix.qualifiers.util;

import com.minotix.qualifiers.R;

import java.util.HashMap;

public class GeneralConstants {
	
	/**
	 * Holds 0, the same value as Constants.WAITING, so both constants compare equal to the same
	 * state code.
	 */
	public static final int WAITING = 0;
	/**
	 * Name-to-resource table owned by each instance and filled only in the constructor. getImgRes
	 * is the only way it is read, and nothing adds, removes or replaces entries after
	 * construction.
	 */
	private HashMap<String, Integer> flags;
	
	/**
	 * Inserts every entry in one pass. HashMap.put replaces the value of a key that is already
	 * present, so a repeated key would keep only its last resource id; each name here is written
	 * once. The blocks separated by blank lines are only for reading, because insertion order has
	 * no effect on lookups.
	 */
	public GeneralConstants() {
		
		flags = new HashMap<String, Integer>();
		// First block: African country names, from Argelia to Zimbabue.
		flags.put("Argelia", R.drawable.argelia);
		flags.put("Angola", R.drawable.angola);
		flags.put("Benín", R.drawable.benin);
		flags.put("Mali", R.drawable.mali);
		flags.put("Botsuana", R.drawable.botsuana);
		flags.put("Burkina Faso", R.drawable.burkina_faso);
		flags.put("Burundi", R.drawable.burundi);
		flags.put("Camerún", R.drawable.camerun);
		flags.put("Cabo Verde", R.drawable.cabo_verde);
		flags.put("República Centroafricana", R.drawable.republica_centroafricana);
		flags.put("Chad", R.drawable.chad);
		flags.put("Comoras", R.drawable.comoras);
		flags.put("Congo", R.drawable.congo);
		flags.put("RD del Congo", R.drawable.rd_del_congo);
		flags.put("Costa de Marfil", R.drawable.costa_de_marfil);
		flags.put("Yibuti", R.drawable.yibuti);
		flags.put("Egipto", R.drawable.egipto);
		flags.put("Guinea Ecuatorial", R.drawable.guinea_ecuatorial);
		flags.put("Eritrea", R.drawable.eritrea);
		flags.put("Etiopía", R.drawable.etiopia);
		flags.put("Gabón", R.drawable.gabon);
		flags.put("Gambia", R.drawable.gambia);
		flags.put("Ghana", R.drawable.ghana);
		flags.put("Guinea", R.drawable.guinea);
		flags.put("Guinea-Bissáu", R.drawable.guinea_bissau);
		flags.put("Kenia", R.drawable.kenia);
		flags.put("Lesoto", R.drawable.lesoto);
		flags.put("Liberia", R.drawable.liberia);
		flags.put("Libia", R.drawable.libia);
		flags.put("Madagascar", R.drawable.madagascar);
		flags.put("Malaui", R.drawable.malaui);
		flags.put("Mauricio", R.drawable.mauricio);
		flags.put("Marruecos", R.drawable.marruecos);
		flags.put("Mozambique", R.drawable.mozambique);
		flags.put("Namibia", R.drawable.namibia);
		flags.put("Níger", R.drawable.niger);
		flags.put("Nigeria", R.drawable.nigeria);
		flags.put("Ruanda", R.drawable.ruanda);
		flags.put("Santo Tomé y Príncipe", R.drawable.santo_tome_principe);
		flags.put("Senegal", R.drawable.senegal);
		flags.put("Seychelles", R.drawable.seychelles);
		flags.put("Sierra Leona", R.drawable.sierra_leona);
		flags.put("Somalia", R.drawable.somalia);
		flags.put("Sudáfrica", R.drawable.sudafrica);
		flags.put("Sudán", R.drawable.sudan);
		flags.put("Suazilandia", R.drawable.suazilandia);
		flags.put("Tanzania", R.drawable.tanzania);
		flags.put("Togo", R.drawable.togo);
		flags.put("Túnez", R.drawable.tunez);
		flags.put("Uganda", R.drawable.uganda);
		flags.put("Zambia", R.drawable.zambia);
		flags.put("Zimbabue", R.drawable.zimbabue);
		
		// Asian country names, with Australia also listed in this block; which block a name sits
		// in never affects lookups.
		flags.put("Afganistán", R.drawable.afganistan);
		flags.put("Australia", R.drawable.australia);
		flags.put("Bahréin", R.drawable.bahrein);
		flags.put("Bangladesh", R.drawable.bangladesh);
		flags.put("Camboya", R.drawable.camboya);
		flags.put("RP China", R.drawable.rp_china);
		flags.put("Chinese Taipei", R.drawable.chinese_taipei);
		flags.put("Hong Kong", R.drawable.hong_kong);
		flags.put("India", R.drawable.india);
		flags.put("Indonesia", R.drawable.indonesia);
		flags.put("Irán", R.drawable.iran);
		flags.put("Irak", R.drawable.irak);
		flags.put("Japón", R.drawable.japon);
		flags.put("Jordania", R.drawable.jordania);
		flags.put("RDP de Corea", R.drawable.rdp_corea);
		flags.put("República de Corea", R.drawable.republica_de_corea);
		flags.put("Kuwait", R.drawable.kuwait);
		flags.put("Kirguistán", R.drawable.kirguistan);
		flags.put("Laos", R.drawable.laos);
		flags.put("Líbano", R.drawable.libano);
		flags.put("Macao", R.drawable.macao);
		flags.put("Malasia", R.drawable.malasia);
		flags.put("Maldivas", R.drawable.maldivas);
		flags.put("Mongolia", R.drawable.mongolia);
		flags.put("Myanmar", R.drawable.myanmar);
		flags.put("Nepal", R.drawable.nepal);
		flags.put("Omán", R.drawable.oman);
		flags.put("Pakistán", R.drawable.pakistan);
		flags.put("Palestina", R.drawable.palestina);
		flags.put("Filipinas", R.drawable.filipinas);
		flags.put("Qatar", R.drawable.qatar);
		flags.put("Arabia Saudí", R.drawable.arabia_saudi);
		flags.put("Singapur", R.drawable.singapur);
		flags.put("Sri Lanka", R.drawable.sri_lanka);
		flags.put("Siria", R.drawable.siria);
		flags.put("Tayikistán", R.drawable.tayikistan);
		flags.put("Tailandia", R.drawable.tailandia);
		flags.put("Timor Oriental", R.drawable.timor_oriental);
		flags.put("Turkmenistán", R.drawable.turkmenistan);
		flags.put("Emiratos Árabes Unidos", R.drawable.emiratos_arabes_unidos);
		flags.put("Uzbekistán", R.drawable.uzbekistan);
		flags.put("Vietnam", R.drawable.vietnam);
		flags.put("Yemen", R.drawable.yemen);
		
		// European names. Inglaterra, Escocia, Gales and Irlanda del Norte are separate keys, each
		// with its own drawable, and Israel and Kazajstán are also listed here.
		flags.put("Albania", R.drawable.albania);
		flags.put("Andorra", R.drawable.andorra);
		flags.put("Armenia", R.drawable.armenia);
		flags.put("Austria", R.drawable.austria);
		flags.put("Azerbaiyán", R.drawable.azerbaiyan);
		flags.put("Bielorrusia", R.drawable.bielorrusia);
		flags.put("Bélgica", R.drawable.belgica);
		flags.put("Bosnia-Herzegovina", R.drawable.bosnia_herzegovina);
		flags.put("Bulgaria", R.drawable.bulgaria);
		flags.put("Croacia", R.drawable.croacia);
		flags.put("Chipre", R.drawable.chipre);
		flags.put("República Checa", R.drawable.republica_checa);
		flags.put("Dinamarca", R.drawable.dinamarca);
		flags.put("Inglaterra", R.drawable.inglaterra);
		flags.put("Estonia", R.drawable.estonia);
		flags.put("Islas Feroe", R.drawable.islas_feroe);
		flags.put("Finlandia", R.drawable.finlandia);
		flags.put("Francia", R.drawable.francia);
		flags.put("Georgia", R.drawable.georgia);
		flags.put("Alemania", R.drawable.alemania);
		flags.put("Grecia", R.drawable.grecia);
		flags.put("Hungría", R.drawable.hungria);
		flags.put("Islandia", R.drawable.islandia);
		flags.put("República de Irlanda", R.drawable.republica_irlanda);
		flags.put("Israel", R.drawable.israel);
		flags.put("Italia", R.drawable.italia);
		flags.put("Kazajstán", R.drawable.kazajstan);
		flags.put("Letonia", R.drawable.letonia);
		flags.put("Liechtenstein", R.drawable.liechtenstein);
		flags.put("Lituania", R.drawable.lituania);
		flags.put("Luxemburgo", R.drawable.luxemburgo);
		flags.put("ARY de Macedonia", R.drawable.ary_de_macedonia);
		flags.put("Malta", R.drawable.malta);
		flags.put("Moldavia", R.drawable.moldavia);
		flags.put("Montenegro", R.drawable.montenegro);
		flags.put("Países Bajos", R.drawable.paises_bajos);
		flags.put("Irlanda del Norte", R.drawable.irlanda_del_norte);
		flags.put("Noruega", R.drawable.noruega);
		flags.put("Polonia", R.drawable.polonia);
		flags.put("Portugal", R.drawable.portugal);
		flags.put("Rumanía", R.drawable.rumania);
		flags.put("Rusia", R.drawable.rusia);
		flags.put("San Marino", R.drawable.san_marino);
		flags.put("Escocia", R.drawable.escocia);
		flags.put("Serbia", R.drawable.serbia);
		flags.put("Eslovaquia", R.drawable.eslovaquia);
		flags.put("Eslovenia", R.drawable.eslovenia);
		flags.put("España", R.drawable.espana);
		flags.put("Suecia", R.drawable.suecia);
		flags.put("Suiza", R.drawable.suiza);
		flags.put("Turquía", R.drawable.turquia);
		flags.put("Ucrania", R.drawable.ucrania);
		flags.put("Gales", R.drawable.gales);
		
		// North American, Central American and Caribbean names, with Guyana and Surinam also in
		// this block.
		flags.put("Anguila", R.drawable.anguila);
		flags.put("Antigua y Barbuda", R.drawable.antigua_barbuda);
		flags.put("Aruba", R.drawable.aruba);
		flags.put("Bahamas", R.drawable.bahamas);
		flags.put("Barbados", R.drawable.barbados);
		flags.put("Belice", R.drawable.belice);
		flags.put("Bermudas", R.drawable.bermudas);
		flags.put("Islas Vírgenes Británicas", R.drawable.islas_virgenes_britanicas);
		flags.put("Canadá", R.drawable.canada);
		flags.put("Islas Caimán", R.drawable.isla_caiman);
		flags.put("Costa Rica", R.drawable.costa_rica);
		flags.put("Cuba", R.drawable.cuba);
		flags.put("Curazao", R.drawable.curazao);
		flags.put("Dominica", R.drawable.dominica);
		flags.put("República Dominicana", R.drawable.republica_dominicana);
		flags.put("El Salvador", R.drawable.el_salvador);
		flags.put("Granada", R.drawable.granada);
		flags.put("Guatemala", R.drawable.guatemala);
		flags.put("Guyana", R.drawable.guyana);
		flags.put("Haití", R.drawable.haiti);
		flags.put("Honduras", R.drawable.honduras);
		flags.put("Jamaica", R.drawable.jamaica);
		flags.put("México", R.drawable.mexico);
		flags.put("Montserrat", R.drawable.monserrat);
		flags.put("Nicaragua", R.drawable.nicaragua);
		flags.put("Panamá", R.drawable.panama);
		flags.put("Puerto Rico", R.drawable.puerto_rico);
		flags.put("San Cristóbal y Nieves", R.drawable.san_cristobal_nieves);
		flags.put("Santa Lucía", R.drawable.santa_lucia);
		// A resource name does not have to spell out its key: this long name points to
		// R.drawable.san_vicente. When adding a flag, the key must match the text callers pass
		// exactly, while the resource id only has to exist.
		flags.put("San Vicente y las Granadinas", R.drawable.san_vicente);
		flags.put("Surinam", R.drawable.surinam);
		flags.put("Trinidad y Tobago", R.drawable.trinidad_y_tobago);
		flags.put("Turcas y Caicos", R.drawable.turcas_caicos);
		// Two keys share one drawable, so both the abbreviated and the full spelling resolve to
		// R.drawable.estados_unidos. More aliases are added the same way, with one put for each
		// spelling, all pointing at the same resource id.
		flags.put("EE.UU.", R.drawable.estados_unidos);
		flags.put("Estados Unidos", R.drawable.estados_unidos);
		flags.put("Islas Vírgenes Estadounidenses", R.drawable.islas_virgenes_estadounidenses);
		flags.put("Samoa Estadounidense", R.drawable.samoa_estadounidense);
		
		// Oceanian names, including Nueva Caledonia and Tahití.
		flags.put("Islas Cook", R.drawable.islas_cook);
		flags.put("Fiyi", R.drawable.fiyi);
		flags.put("Nueva Caledonia", R.drawable.nueva_celedonia);
		flags.put("Nueva Zelanda", R.drawable.nueva_zelanda);
		flags.put("Papúa Nueva Guinea", R.drawable.papua_nueva_guinea);
		flags.put("Samoa", R.drawable.samoa);
		flags.put("Islas Salomón", R.drawable.islas_salomon);
		flags.put("Tahití", R.drawable.tahiti);
		flags.put("Tonga", R.drawable.tonga);
		flags.put("Vanuatu", R.drawable.vanuatu);
		
		// South American names close the table; Brasil is the last entry put.
		flags.put("Argentina", R.drawable.argentina);
		flags.put("Bolivia", R.drawable.bolivia);
		flags.put("Chile", R.drawable.chile);
		flags.put("Colombia", R.drawable.colombia);
		flags.put("Ecuador", R.drawable.ecuador);
		flags.put("Paraguay", R.drawable.paraguay);
		flags.put("Perú", R.drawable.peru);
		flags.put("Uruguay", R.drawable.uruguay);
		flags.put("Venezuela", R.drawable.venezuela);
		flags.put("Brasil", R.drawable.brasil);
	}

	/**
	 * Returns the boxed resource id for the exact name given. It returns null when the name is
	 * absent, and also for a null key, because HashMap allows a null key. Assigning the result
	 * straight to an int unboxes it and throws a NullPointerException on a miss, so check for null
	 * first. Example: getImgRes("España") gives R.drawable.espana, while getImgRes("Espana")
	 * without the tilde gives null.
	 */
	public Integer getImgRes(String key) {
	    return flags.get(key);
	}

}

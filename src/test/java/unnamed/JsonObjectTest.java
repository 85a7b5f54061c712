package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The rules of the JSON wrapper that the parser classes rely on. */
public class JsonObjectTest {

	@Test
	public void missingKeyThrowsAndHasGuardsIt() throws Exception {
		JsonObject json = new JsonObject("{\"A\":1}");
		assertTrue(json.has("A"));
		assertFalse(json.has("B"));
		try {
			json.getString("B");
			fail("a missing key must throw");
		} catch (JsonException expected) {
		}
	}

	@Test
	public void numbersAndStringsConvert() throws Exception {
		JsonObject json = new JsonObject("{\"Status\":1,\"Count\":\"42\",\"Id\":\"12345678901\",\"Flag\":\"true\",\"Price\":\"9.5\"}");
		assertEquals("1", json.getString("Status"));
		assertEquals(42, json.getInt("Count"));
		assertEquals(12345678901L, json.getLong("Id"));
		assertTrue(json.getBoolean("Flag"));
		assertEquals(9.5, json.getDouble("Price"), 0);
		try {
			new JsonObject("{\"Count\":\"many\"}").getInt("Count");
			fail("a non-numeric string is no int");
		} catch (JsonException expected) {
		}
	}

	@Test
	public void nestedObjectsAndArrays() throws Exception {
		JsonObject json = new JsonObject("{\"Page\":{\"Title\":\"t\"},\"Items\":[{\"N\":1},{\"N\":2}],\"Words\":[\"x\"]}");
		assertEquals("t", json.getJsonObject("Page").getString("Title"));
		JsonArray items = json.getJsonArray("Items");
		assertEquals(2, items.values.size());
		assertEquals(2, items.getJsonObject(1).getInt("N"));
		try {
			json.getJsonArray("Words").getJsonObject(0);
			fail("a string element is no object");
		} catch (JsonException expected) {
		}
		try {
			json.getJsonObject("Items");
			fail("an array is no object");
		} catch (JsonException expected) {
		}
	}

	@Test
	public void badInputThrows() {
		for (String text : new String[] { "", "not json", "[1,2]", "{\"A\":" }) {
			try {
				new JsonObject(text);
				fail("must not parse: " + text);
			} catch (JsonException expected) {
			}
		}
	}
}

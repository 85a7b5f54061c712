package unnamed;

public final class StatusResponse {
	public ResponseStatus statusInfo;

	public StatusResponse(JsonObject json) throws JsonException {
		// A missing StatusInfo still yields a ResponseStatus, built from null.
		this.statusInfo = new ResponseStatus(json.has("StatusInfo") ? json.getJsonObject("StatusInfo") : null);
	}
}
